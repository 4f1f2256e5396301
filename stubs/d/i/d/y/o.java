/*
 * Stand-in for Firebase Remote Config's settings and their builder.
 */
package d.i.d.y;

public class o {
    public final long minimumFetchIntervalSeconds;

    private o(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalSeconds;

        public b_2 d(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public o c() {
            return new o(minimumFetchIntervalSeconds);
        }
    }
}
