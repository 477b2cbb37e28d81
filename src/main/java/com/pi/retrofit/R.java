package com.pi.retrofit;

public final class R {
    private R() {
        // Private constructor
    }
}
