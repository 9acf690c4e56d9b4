package com.branebex.weig.entlty;

/**
 * The logged-in user, held by MyApplication.
 */
public class User {
}
