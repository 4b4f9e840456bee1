/*
 * Collects the nine DAOs of the SDK database behind one object. Each property is a getter, so
 * every read asks DBMananger.database for its DAO again, and nothing is cached here.
 */
package com.zendetor.api.service

import com.zendetor.api.infrastructure.db.DBMananger
import com.zendetor.api.infrastructure.db.dao.AddressInfoDao
import com.zendetor.api.infrastructure.db.dao.EvmTransDao
import com.zendetor.api.infrastructure.db.dao.KVDao
import com.zendetor.api.infrastructure.db.dao.NftInfoDao
import com.zendetor.api.infrastructure.db.dao.RatesDao
import com.zendetor.api.infrastructure.db.dao.SplTokenDao
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao
import com.zendetor.api.infrastructure.db.dao.TransDao
import com.zendetor.api.infrastructure.db.dao.WalletInfoDao

/**
 * The DAOs of the SDK's database (DBMananger), which is opened on first use.
 */
object DBService {
    val tokenInfoDao: TokenInfoDao get() = DBMananger.database.tokenInfoDao()
    /**
     * Here and on transDao, the property name differs from the database accessor: evmTransDao
     * reads evmTokenTransDao, and transDao reads tokenTransDao.
     */
    val evmTransDao: EvmTransDao get() = DBMananger.database.evmTokenTransDao()
    val nftInfoDao: NftInfoDao get() = DBMananger.database.nftDao()
    val transDao: TransDao get() = DBMananger.database.tokenTransDao()
    val splTokenDao: SplTokenDao get() = DBMananger.database.splTokenDao()
    val ratesDao: RatesDao get() = DBMananger.database.ratesDao()
    val addressInfoDao: AddressInfoDao get() = DBMananger.database.addressInfoDao()
    val walletInfoDao: WalletInfoDao get() = DBMananger.database.walletInfoDao()
    val kvDao: KVDao get() = DBMananger.database.kvDao()
}
