/*
 * Pairs a name with a password in two public fields with no accessors.
 */
package com.dralenex.test.domain.model;

public class UserAccount {
    public String name;

    public String password;
}
