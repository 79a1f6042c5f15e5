package com.dralenex.test.domain.model;

/**
 * 未读消息数, 调用方不读取任何字段
 */
public class MessageCount {
}
