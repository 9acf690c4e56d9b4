package com.branebex.weig.entlty;

/**
 * One goods line of an earning order; it holds what an order's goods line holds.
 */
public class EamingGoods extends Order.goods {
}
