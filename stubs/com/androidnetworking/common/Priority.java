// Stand-in for an Android networking library's request priority.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
