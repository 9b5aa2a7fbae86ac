// Stand-in for an Android networking library's request (shrunk name): sent on its OkHttp
// client off the main thread, answered on the main thread.
package b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import b.a.e.p;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class j {
    private final Request request;
    private final OkHttpClient client;

    j(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    /** Sends the request: a 2xx body's text or the failure goes to the listener. */
    public void a(p listener) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.a(new b.a.c.a_2(e.toString(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        main.post(() -> listener.a(body));
                    } else {
                        main.post(() -> listener.a(new b.a.c.a_2("HTTP " + r.code(), null)));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public static class a_2 {
        private final Request.Builder builder;
        private OkHttpClient client;

        public a_2(String url) {
            builder = new Request.Builder().url(url).get();
        }

        /** Tags the request. */
        public a_2 a(Object tag) {
            builder.tag(tag);
            return this;
        }

        /** Sets the priority. */
        public a_2 a(o priority) {
            return this;
        }

        /** Sets the client. */
        public a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public j a() {
            return new j(builder.build(), client != null ? client : new OkHttpClient());
        }
    }
}
