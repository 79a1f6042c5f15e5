package com.dralenex.test.domain.model;

/**
 * 每日签到的结果, 调用方不读取任何字段
 */
public class DayToSign {
}
