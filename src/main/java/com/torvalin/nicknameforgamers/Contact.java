package com.torvalin.nicknameforgamers;

/**
 * One ranked row of the Trending and Rare lists: the text "rank.     name", and whether the row
 * counts as online (kept as given; nothing reads it back).
 */
public class Contact {
    private final String name;
    private final boolean online;

    public Contact(String name, boolean online) {
        this.name = name;
        this.online = online;
    }

    public String getName() {
        return name;
    }
}
