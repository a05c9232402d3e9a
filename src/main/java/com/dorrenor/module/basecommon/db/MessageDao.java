package com.dorrenor.module.basecommon.db;

import com.dorrenor.module.basecommon.entity.MessageEntity;

public interface MessageDao {
    /**
     * The id column has a unique index, so a message whose id is already
     * stored is ignored instead of raising a conflict.
     */
    long insert(MessageEntity entity);

    /**
     * Returns the number of rows removed: 0 if no row has this id, otherwise 1.
     */
    int deleteById(long pid);

    /**
     * Returns the row's _id, or 0 when no message has this id.
     */
    int findIdById(long pid);

    void clearTopFlags();

    void deleteAll();
}
