package com.belrito.base.model;

/** Extra state of the product screen; the first commit only declares a field of this type. */
public class ProductDetailInfo {
}
