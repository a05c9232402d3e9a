/*
 * Declares insert, list-all and delete-by-locationTime operations on stored TcpMsgEntity rows.
 */
package com.dorrenor.module.basecommon.db;

import com.dorrenor.module.business.model.entity.TcpMsgEntity;

import java.util.List;

public interface TcpMsgDao {
    long insert(TcpMsgEntity entity);

    List<TcpMsgEntity> getAll();

    void deleteByLocationTime(long time);
}
