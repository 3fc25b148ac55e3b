package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;

/**
 * 商品详情（无调用方读取字段）
 */
public class GoodsDetailsModel implements Serializable {
}
