// Stand-in for an Android networking library's request priority (shrunk name).
package b.a.a;

public enum o {
    MEDIUM
}
