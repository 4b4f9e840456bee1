/*
 * Holds the inputs for a contract function call: the target address, a method identifier,
 * positional arguments and an optional ABI JSON string. The companion factories fill it in. Each
 * one sets the method from AbiEncodeFunction, or for custom calls a prefixed name, and packs the
 * arguments in the function's parameter order.
 */
package com.zendetor.api.service.data

import com.zendetor.api.infrastructure.net.data.AbiEncodeFunction


class ContractParams {
  var contractAddress: String = ""
  var method: String = ""
  /**
   * The default is an empty list, and every factory replaces it with a new list rather than adding
   * to it.
   */
  var params: List<Any> = mutableListOf()

  /**
   * The raw json string of abi.
   */
  var abiJsonString: String? = ""

  companion object {
    fun customAbiEncodeFunctionCall(
      contractAddress: String,
      methodName: String,
      params: List<Any>,
      abiJsonString: String? = ""
    ): ContractParams {
      val p = ContractParams()
      p.contractAddress = contractAddress
      // For example, "mint" becomes "custom_mint". Only this factory sets abiJsonString; the
      // others leave the default empty string.
      p.method = "custom_$methodName"
      p.params = params
      p.abiJsonString = abiJsonString
      return p
    }

    fun erc20Approve(
      contractAddress: String,
      spender: String,
      amount: String
    ): ContractParams {
      val p = ContractParams()
      p.contractAddress = contractAddress
      p.method = AbiEncodeFunction.erc20Approve.value
      // asList returns a fixed-size list view. Amounts stay strings, so no numeric conversion
      // happens here.
      p.params = arrayOf(spender, amount).asList()
      return p
    }


    fun erc20Transfer(
      contractAddress: String,
      to: String,
      amount: String
    ): ContractParams {
      val p = ContractParams()
      p.contractAddress = contractAddress
      p.method = AbiEncodeFunction.erc20Transfer.value
      p.params = arrayOf(to, amount).asList()
      return p
    }


    fun erc20TransferFrom(
      contractAddress: String,
      from: String,
      to: String,
      amount: String
    ): ContractParams {
      val p = ContractParams()
      p.contractAddress = contractAddress
      p.method = AbiEncodeFunction.erc20TransferFrom.value
      p.params = arrayOf(from, to, amount).asList()
      return p
    }

    fun erc721SafeTransferFrom(
      contractAddress: String,
      from: String,
      to: String,
      tokenId: String
    ): ContractParams {
      val p = ContractParams()
      p.contractAddress = contractAddress
      p.method = AbiEncodeFunction.erc721SafeTransferFrom.value
      p.params = arrayOf(from, to, tokenId).asList()
      return p
    }

    fun erc1155SafeTransferFrom(
      contractAddress: String,
      from: String,
      to: String,
      id: String,
      amount: String,
      data: String
    ): ContractParams {
      val p = ContractParams()
      p.contractAddress = contractAddress
      p.method = AbiEncodeFunction.erc1155SafeTransferFrom.value
      p.params = arrayOf(from, to, id, amount, data).asList()
      return p
    }
  }
}
