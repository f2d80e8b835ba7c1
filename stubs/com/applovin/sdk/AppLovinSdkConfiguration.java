// Stand-in for the AppLovin MAX SDK: ads never fill; nothing is shown or sent.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
