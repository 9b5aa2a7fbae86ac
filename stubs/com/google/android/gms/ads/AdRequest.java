// Stand-in for the ads library's AdRequest.
package com.google.android.gms.ads;

public class AdRequest extends d_2 {
    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
