// Stand-in for Gson (shrunk name), over com.google.gson.Gson.
package b.b.d;

import com.google.gson.Gson;

public class p {
    private final Gson gson = new Gson();

    /** To JSON. */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** From JSON. */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
