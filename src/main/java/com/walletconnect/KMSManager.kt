package com.walletconnect

import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.cognitoidentity.model.GetCredentialsForIdentityRequest
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.services.kms.AWSKMSClient
import com.zendetor.auth.data.CognitoResult

/** The AWS KMS client that holds the wallets' data keys, signed in with the user's Cognito identity. */
object KMSManager {
    var client: AWSKMSClient? = null

    /** Builds the client from credentials (region, identity id and its token). */
    fun ensureClient(credentials: CognitoResult) {
        val region = Region.getRegion(credentials.region)
        val identity = AmazonCognitoIdentityClient(AnonymousAWSCredentials())
        identity.setRegion(region)
        val result = identity.getCredentialsForIdentity(
            GetCredentialsForIdentityRequest()
                .withIdentityId(credentials.identityId)
                .withLogins(mapOf("cognito-identity.amazonaws.com" to credentials.idToken))
        ).credentials
        val kms = AWSKMSClient(BasicSessionCredentials(result.accessKeyId, result.secretKey, result.sessionToken))
        kms.setRegion(region)
        client = kms
    }
}
