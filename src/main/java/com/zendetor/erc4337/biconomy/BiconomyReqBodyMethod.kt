/*
 * Maps each request-body method constant to the string sent for smart-account lookup, or for fee
 * quoting, creation and sending of user operations.
 */
package com.zendetor.erc4337.biconomy

import androidx.annotation.Keep

@Keep
enum class BiconomyReqBodyMethod(var value: String) {

    // smart account
    particleBiconomyGetSmartAccount("particle_aa_getSmartAccount"),


    // user op
    particleAAGetFeeQuotes("particle_aa_getFeeQuotes"),
    particleAAcreateUserOp("particle_aa_createUserOp"),
    particleAASendUserOp("particle_aa_sendUserOp"),
}
