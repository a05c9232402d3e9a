package com.dorrenor.module.business.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorrenor.module.business.model.entity.TcpMsgEntity;

import java.util.List;

/**
 * 发送失败、待重发的TCP消息表 t_tcp_msg。
 */
@Dao
public interface TcpMsgDao {

    /**
     * locationTime and point have unique indexes, so a second message for the same fix is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(TcpMsgEntity entity);

    /**
     * There is no ORDER BY, so rows come back in no guaranteed order. An empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM t_tcp_msg")
    List<TcpMsgEntity> queryAll();

    /**
     * Deletes the row with this locationTime; the unique index means at most one.
     */
    @Query("DELETE FROM t_tcp_msg WHERE locationTime = :time")
    void deleteByLocationTime(long time);
}
