/* Stand-in for the Facebook Audience Network SDK: an ad, and the load config that carries its listener. */
package com.facebook.ads;

public interface Ad {
    /** Both builder and config: buildLoadAdConfig().withAdListener(listener).build(). */
    final class LoadConfig<L extends AdListener> {
        private L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }

        void fail(Ad ad) {
            if (listener != null) {
                listener.onError(ad, new AdError("No ad network available"));
            }
        }
    }
}
