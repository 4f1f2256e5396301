/* Stand-in for the myTarget SDK: a parser that adds banners to a result (a new one if previous is null). */
package com.my.target;

import java.util.List;

public interface c_2<T extends cn> {
    T a(List<bp> banners, T previous);
}
