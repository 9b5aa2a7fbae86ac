// Stand-in for the HTTP client (shrunk name), over okhttp3.OkHttpClient.
package d;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class F {
    private final OkHttpClient client;

    public F() {
        this(new OkHttpClient());
    }

    private F(OkHttpClient client) {
        this.client = client;
    }

    /** A builder starting from this client's settings. */
    public a_2 t() {
        return new a_2(client.newBuilder());
    }

    public OkHttpClient client() {
        return client;
    }

    public static class a_2 {
        private final OkHttpClient.Builder builder;

        a_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        /** Connect timeout. */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** Read timeout. */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** Write timeout. */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public F a() {
            return new F(builder.build());
        }
    }
}
