package com.dralenex.test.domain.repository;

/**
 * 描述: 基本接口
 */
public interface BaseRepository {

}
