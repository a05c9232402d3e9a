package com.dorrenor.module.business.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorrenor.module.business.model.entity.MessageEntity;

import java.util.List;

/**
 * 消息表 t_message 的读写。
 */
@Dao
public interface MessageDao {

    /**
     * A message whose id is already stored is ignored (unique index on id).
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(MessageEntity entity);

    /**
     * 置顶消息在前，其余按时间倒序，最多 limit 条。
     */
    @Query("SELECT * FROM t_message ORDER BY topFlag DESC, time DESC LIMIT :limit")
    List<MessageEntity> getMessages(int limit);

    /**
     * Returns the number of rows removed: 0 if no row has this id, otherwise 1.
     */
    @Query("DELETE FROM t_message WHERE id = :id")
    int deleteById(long id);

    /**
     * 某类消息最近一条的时间，没有时为 0。
     */
    @Query("SELECT IFNULL(MAX(time), 0) FROM t_message WHERE type = :type")
    long getLastMessageTimeByType(int type);
}
