package com.branebex.weig.entlty;

/**
 * The store's manager, held by MyApplication.
 */
public class StoreManager {
}
