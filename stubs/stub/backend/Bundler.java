/*
 * Part of the stand-in backend (see ChainRoutes): the ERC-4337 side of the stand-in EVM node, which
 * can't be had here (Biconomy's bundler and paymasters). particle_aa_getFeeQuotes builds the user
 * operation of a smart account's calls once per way of paying (gasless: the verifying paymaster
 * pays; native: the account pays the gas in the chain's coin; token: the token paymaster takes a
 * priced ERC-20 of the account's) and quotes each fee; particle_aa_createUserOp builds one for the
 * calls it is given. particle_aa_sendUserOp takes back an operation it built, checks that the
 * account's owner signed its hash (personal_sign), then runs the calls from the account on the
 * ledger, charges the fee the operation names and records the transaction.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Bundler {

    static final String NATIVE = "0x0000000000000000000000000000000000000000";
    static final String VERIFYING_PAYMASTER = ChainRoutes.contract("verifying paymaster");
    static final String TOKEN_PAYMASTER = ChainRoutes.contract("token paymaster");
    static final BigInteger VERIFICATION_GAS = BigInteger.valueOf(100_000);
    static final BigInteger DEPLOY_GAS = BigInteger.valueOf(200_000);
    static final BigInteger PRE_VERIFICATION_GAS = BigInteger.valueOf(50_000);

    /** An operation built and not yet sent: its account, owner, calls and what it charges. */
    private static final class Op {
        long chainId;
        String sender;
        String owner;
        List<Object[]> calls;
        /** null: nothing (a paymaster sponsors it); NATIVE: the chain's coin; else that token. */
        String feeToken;
        BigInteger fee;
    }

    private final ChainRoutes chain;
    private final Map<String, Op> built = new HashMap<>();

    Bundler(ChainRoutes chain) {
        this.chain = chain;
    }

    /** [apiKey, owner, [tx json...]]: the gasless, native and token-paid operations of the calls. */
    JSONObject feeQuotes(ChainRoutes.Evm ledger, JSONArray params) throws Exception {
        String owner = owner(params);
        List<Object[]> calls = calls(params.getJSONArray(2));
        String sender = ChainRoutes.smartAccountOf(owner);
        JSONObject gasless = build(ledger, owner, calls, null, BigInteger.ZERO);
        BigInteger nativeFee = fee(ledger, sender, calls);
        JSONObject nativeOp = build(ledger, owner, calls, NATIVE, nativeFee)
                .put("feeQuote", quote(NATIVE, "Ethereum", "ETH", 18, ledger, ledger.balance(sender), nativeFee));
        JSONArray tokenQuotes = new JSONArray();
        Double coin = chain.price(ledger.chainId, "native");
        for (Map.Entry<String, ChainRoutes.Token> entry : ledger.tokens.entrySet()) {
            ChainRoutes.Token token = entry.getValue();
            Double price = chain.price(ledger.chainId, entry.getKey());
            BigInteger held = token.balances.getOrDefault(sender, BigInteger.ZERO);
            if (coin == null || price == null || held.signum() == 0) {
                continue;
            }
            tokenQuotes.put(quote(entry.getKey(), token.name, token.symbol, token.decimals, ledger, held,
                    tokenFee(nativeFee, coin, price, token.decimals)));
        }
        return new JSONObject().put("verifyingPaymasterGasless", gasless).put("verifyingPaymasterNative", nativeOp)
                .put("tokenPaymaster", new JSONObject().put("tokenPaymasterAddress", TOKEN_PAYMASTER).put("feeQuotes", tokenQuotes));
    }

    /**
     * [apiKey, owner, [{to, value, data}...]]: an operation the account pays in the chain's coin;
     * [apiKey, owner, txs, feeQuote, tokenPaymasterAddress]: one the token paymaster is paid for in
     * the quote's token.
     */
    JSONObject createUserOp(ChainRoutes.Evm ledger, JSONArray params) throws Exception {
        String owner = owner(params);
        List<Object[]> calls = params.isNull(2) ? Collections.emptyList() : calls(params.getJSONArray(2));
        BigInteger nativeFee = fee(ledger, ChainRoutes.smartAccountOf(owner), calls);
        JSONObject quote = params.optJSONObject(3);
        if (quote == null) {
            return build(ledger, owner, calls, NATIVE, nativeFee);
        }
        String token = quote.getJSONObject("tokenInfo").getString("address").toLowerCase();
        if (!params.optString(4).equalsIgnoreCase(TOKEN_PAYMASTER) || !ledger.tokens.containsKey(token)) {
            throw new ChainRoutes.RpcError(-32602, "the token paymaster takes no such token");
        }
        return build(ledger, owner, calls, token, new BigInteger(quote.getString("fee")));
    }

    /** [apiKey, owner, userOp]: runs an operation built here that the owner signed; its transaction hash. */
    String sendUserOp(ChainRoutes.Evm ledger, JSONArray params) throws Exception {
        JSONObject userOp = params.getJSONObject(2);
        String hash = hash(ledger.chainId, userOp);
        Op op = built.get(hash);
        if (op == null || !op.sender.equalsIgnoreCase(userOp.getString("sender"))) {
            throw new ChainRoutes.RpcError(-32602, "unknown user operation");
        }
        byte[] signature = Numeric.hexStringToByteArray(userOp.optString("signature", "0x"));
        String signer;
        try {
            signer = "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(Numeric.hexStringToByteArray(hash),
                    new Sign.SignatureData(signature[64], Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64))));
        } catch (Exception e) {
            signer = null;
        }
        if (!op.owner.equalsIgnoreCase(signer)) {
            throw new ChainRoutes.RpcError(-32000, "AA24 signature error");
        }
        BigInteger nonce = ledger.nonces.getOrDefault(op.sender, BigInteger.ZERO);
        if (!Numeric.toBigInt(userOp.getString("nonce")).equals(nonce)) {
            throw new ChainRoutes.RpcError(-32000, "AA25 invalid account nonce");
        }
        Runnable revert = ledger.snapshot();
        try {
            for (Object[] call : op.calls) {
                chain.execute(ledger, op.sender, (String) call[0], (BigInteger) call[1], (byte[]) call[2]);
            }
            if (NATIVE.equals(op.feeToken)) {
                if (ledger.balance(op.sender).compareTo(op.fee) < 0) {
                    throw new ChainRoutes.RpcError(-32000, "AA21 didn't pay prefund");
                }
                ledger.balances.merge(op.sender, op.fee.negate(), BigInteger::add);
                ledger.balances.merge(ChainRoutes.contract("bundler"), op.fee, BigInteger::add);
            } else if (op.feeToken != null) {
                ledger.tokens.get(op.feeToken).move(op.sender, TOKEN_PAYMASTER, op.fee);
            }
        } catch (ChainRoutes.RpcError e) {
            revert.run();
            throw e;
        }
        built.remove(hash);
        ledger.nonces.put(op.sender, nonce.add(BigInteger.ONE));
        String txHash = Hash.sha3String("user operation " + hash);
        Object[] first = op.calls.isEmpty() ? new Object[] {null, BigInteger.ZERO, new byte[0]} : op.calls.get(0);
        ChainRoutes.record(ledger, txHash, op.sender, (String) first[0], (BigInteger) first[1], (byte[]) first[2], nonce,
                gas(ledger, op.sender, op.calls), gas(ledger, op.sender, op.calls), ChainRoutes.GAS_PRICE, true);
        return txHash;
    }

    private static String owner(JSONArray params) throws Exception {
        return params.getString(1).toLowerCase();
    }

    /** The calls of txs (objects with to, value, data; value and data may be absent). */
    private static List<Object[]> calls(JSONArray txs) throws Exception {
        List<Object[]> calls = new ArrayList<>();
        for (int i = 0; i < txs.length(); i++) {
            JSONObject tx = txs.getJSONObject(i);
            String value = tx.isNull("value") ? "0x0" : tx.optString("value", "0x0");
            String data = tx.isNull("data") ? "0x" : tx.optString("data", "0x");
            calls.add(new Object[] {tx.getString("to").toLowerCase(), Numeric.toBigInt(value.isEmpty() ? "0x0" : value),
                    Numeric.hexStringToByteArray(data.isEmpty() ? "0x" : data)});
        }
        return calls;
    }

    /** The gas an operation of these calls takes: the calls, its verification (and deploy), its overhead. */
    private static BigInteger gas(ChainRoutes.Evm ledger, String sender, List<Object[]> calls) {
        BigInteger gas = callGas(calls).add(VERIFICATION_GAS).add(PRE_VERIFICATION_GAS);
        return ledger.nonces.containsKey(sender) ? gas : gas.add(DEPLOY_GAS);
    }

    private static BigInteger callGas(List<Object[]> calls) {
        BigInteger gas = BigInteger.ZERO;
        for (Object[] call : calls) {
            gas = gas.add(ChainRoutes.intrinsicGas((byte[]) call[2]));
        }
        return gas;
    }

    private static BigInteger fee(ChainRoutes.Evm ledger, String sender, List<Object[]> calls) {
        return gas(ledger, sender, calls).multiply(ChainRoutes.GAS_PRICE);
    }

    /** The native fee in a token's smallest unit at the two USD prices, rounded up. */
    private static BigInteger tokenFee(BigInteger nativeFee, double coin, double price, int decimals) {
        return new BigDecimal(nativeFee).movePointLeft(18).multiply(BigDecimal.valueOf(coin))
                .divide(BigDecimal.valueOf(price), decimals, RoundingMode.UP).movePointRight(decimals).toBigIntegerExact();
    }

    private static JSONObject quote(String address, String name, String symbol, int decimals, ChainRoutes.Evm ledger,
            BigInteger balance, BigInteger fee) throws Exception {
        return new JSONObject().put("balance", balance.toString()).put("fee", fee.toString())
                .put("tokenInfo", new JSONObject().put("address", address).put("chainId", ledger.chainId).put("decimals", decimals)
                        .put("logoURI", "").put("name", name).put("symbol", symbol));
    }

    /** Builds and keeps an operation of the owner's account for the calls; gives {userOp, userOpHash}. */
    private JSONObject build(ChainRoutes.Evm ledger, String owner, List<Object[]> calls, String feeToken, BigInteger fee)
            throws Exception {
        String sender = ChainRoutes.smartAccountOf(owner);
        boolean deployed = ledger.nonces.containsKey(sender);
        String paymaster = feeToken == null ? VERIFYING_PAYMASTER + Numeric.cleanHexPrefix(Hash.sha3String("sponsored " + sender + ledger.nonces.get(sender)))
                : NATIVE.equals(feeToken) ? "0x"
                : TOKEN_PAYMASTER + Numeric.cleanHexPrefix(feeToken) + Numeric.toHexStringNoPrefixZeroPadded(fee, 64);
        JSONObject userOp = new JSONObject().put("sender", sender)
                .put("nonce", Numeric.toHexStringWithPrefix(ledger.nonces.getOrDefault(sender, BigInteger.ZERO)))
                .put("initCode", deployed ? "0x" : ChainRoutes.contract("smart account factory") + Numeric.cleanHexPrefix(owner))
                .put("callData", callData(calls))
                .put("callGasLimit", Numeric.toHexStringWithPrefix(callGas(calls)))
                .put("verificationGasLimit", Numeric.toHexStringWithPrefix(deployed ? VERIFICATION_GAS : VERIFICATION_GAS.add(DEPLOY_GAS)))
                .put("preVerificationGas", Numeric.toHexStringWithPrefix(PRE_VERIFICATION_GAS))
                .put("maxFeePerGas", Numeric.toHexStringWithPrefix(ChainRoutes.GAS_PRICE))
                .put("maxPriorityFeePerGas", Numeric.toHexStringWithPrefix(ChainRoutes.GAS_PRICE.subtract(ChainRoutes.BASE_FEE)))
                .put("paymasterAndData", paymaster).put("signature", "0x");
        String hash = hash(ledger.chainId, userOp);
        Op op = new Op();
        op.chainId = ledger.chainId;
        op.sender = sender;
        op.owner = owner;
        op.calls = calls;
        op.feeToken = feeToken;
        op.fee = fee;
        built.put(hash, op);
        return new JSONObject().put("userOp", userOp).put("userOpHash", hash);
    }

    /** The account's execute(to, value, data), or executeBatch of the calls' lists. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String callData(List<Object[]> calls) {
        if (calls.size() == 1) {
            Object[] call = calls.get(0);
            return FunctionEncoder.encode(new Function("execute", Arrays.<Type>asList(new Address((String) call[0]),
                    new Uint256((BigInteger) call[1]), new DynamicBytes((byte[]) call[2])), Collections.emptyList()));
        }
        List<Address> to = new ArrayList<>();
        List<Uint256> value = new ArrayList<>();
        List<DynamicBytes> data = new ArrayList<>();
        for (Object[] call : calls) {
            to.add(new Address((String) call[0]));
            value.add(new Uint256((BigInteger) call[1]));
            data.add(new DynamicBytes((byte[]) call[2]));
        }
        return FunctionEncoder.encode(new Function("executeBatch", Arrays.<Type>asList(new DynamicArray(Address.class, to),
                new DynamicArray(Uint256.class, value), new DynamicArray(DynamicBytes.class, data)), Collections.emptyList()));
    }

    /** The operation's hash: of its fields (not its signature), the entry point and the chain. */
    private static String hash(long chainId, JSONObject userOp) throws Exception {
        StringBuilder fields = new StringBuilder();
        for (String name : new String[] {"sender", "nonce", "initCode", "callData", "callGasLimit", "verificationGasLimit",
                "preVerificationGas", "maxFeePerGas", "maxPriorityFeePerGas", "paymasterAndData"}) {
            fields.append(userOp.getString(name).toLowerCase()).append(',');
        }
        fields.append(ChainRoutes.contract("entry point")).append(',').append(chainId);
        return Numeric.toHexString(Hash.sha3(fields.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
