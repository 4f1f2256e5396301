/*
 * Stand-in for the object store's configuration: only the store's name matters here.
 */
package e.c;

public class t {
    final String name;

    private t(String name) {
        this.name = name;
    }

    public static class a {
        private String name = "default.realm";

        public a d(String name) {
            this.name = name;
            return this;
        }

        /** Delete-if-migration-needed: an in-memory store never needs a migration. */
        public a b() {
            return this;
        }

        public t a() {
            return new t(name);
        }
    }
}
