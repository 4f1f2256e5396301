/* Stand-in for the myTarget SDK: the base type of loader results. */
package com.my.target;

public abstract class cn { }
