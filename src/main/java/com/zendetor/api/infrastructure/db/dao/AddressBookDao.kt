/*
 * Room DAO interface for the address book that declares no queries.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.room.Dao

@Dao
interface AddressBookDao {
}
