package com.belrito.base.model;

/** Extra state of the product screen (its detailHelper field); it holds nothing. */
public class ProductDetailInfo {
}
