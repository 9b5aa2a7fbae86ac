// Stand-in for the ads library's ad listener (shrunk name): an AdListener.
package com.google.android.gms.ads;

public class b_2 extends AdListener {
}
