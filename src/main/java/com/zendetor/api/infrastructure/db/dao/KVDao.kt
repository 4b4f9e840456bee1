/*
 * Room queries over key_value rows grouped by a type string and identified by key. They list one
 * type newest first by time, replace-insert a row, and delete by type, by type and key, or
 * everything. Further queries read the password flags and website approvals.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.KeyValue

@Dao
interface KVDao {
    //获取指定类型的所有数据
    @Query("SELECT * FROM key_value where type =:type order by time desc")
    suspend fun getAll(type: String): List<KeyValue>

    //插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wallet: KeyValue)


    //清空指定类型
    @Query("DELETE FROM key_value where type =:type")
    suspend fun deleteAll(type: String)

    //清空指定类型的指定key的
    @Query("DELETE FROM key_value where type =:type and `key` = :key")
    suspend fun deleteItem(type: String,key:String)

    //清空所有
    @Query("DELETE FROM key_value")
    suspend fun cleanAll()

    //检查是否设置了支付密码
    @Query("SELECT * FROM key_value where type ='has_set_payment_password'")
    fun liveDataHasSetPaymentPassword(): LiveData<KeyValue>

    //检查是否设置了支付密码
    @Query("SELECT * FROM key_value where key ='has_set_payment_password'")
    suspend fun hasSetPaymentPassword(): KeyValue

    //检查是否设置了主密码
    @Query("SELECT * FROM key_value where key ='has_set_master_password'")
    suspend fun hasSetMasterPassword(): KeyValue

    /**
     * EXISTS yields 1 or 0, which is read as Boolean; host is matched against the key column
     * exactly, so a host with different letter case counts as not approved.
     */
    @Query("SELECT EXISTS (SELECT * from key_value where `key`=:host and type=:type)")
    suspend fun isWebsiteApproved(type:String,host:String):Boolean
}
