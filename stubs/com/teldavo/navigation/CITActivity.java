// Stand-in for the screen framework: the text helper of its activity class.
package com.teldavo.navigation;

public class CITActivity {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
