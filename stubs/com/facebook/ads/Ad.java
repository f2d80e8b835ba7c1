// Stand-in for Meta Audience Network: ads never fill; nothing is shown or sent.
package com.facebook.ads;

public interface Ad {
}
