// Stand-in for the AppLovin MAX SDK: ads never fill; nothing is shown or sent.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError: " + message;
    }
}
