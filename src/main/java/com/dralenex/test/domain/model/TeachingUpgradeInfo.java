package com.dralenex.test.domain.model;

/**
 * 教材升级的结果, 调用方不读取任何字段
 */
public class TeachingUpgradeInfo {
}
