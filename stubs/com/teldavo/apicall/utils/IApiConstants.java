// Stand-in for the screen framework: web-service constants.
package com.teldavo.apicall.utils;

public interface IApiConstants {
    enum ProgressBarType { PROGRESS_HUD, NONE }
}
