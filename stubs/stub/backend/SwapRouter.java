/*
 * Part of the chain nodes' stand-in (ChainRoutes): the swap service the wallet SDK asks for EVM
 * quotes, approvals and swap transactions (particle_swap_getQuote, particle_swap_checkApprove,
 * particle_swap_getSwap), and the router contract those transactions call. A swap is priced at the
 * USD prices the node keeps (setPrice), for the amount asked. When the signed transaction arrives,
 * the router takes the sold coin or token in (a token by the allowance its owner approved) and pays
 * the bought one out of the reserves it holds on the ledger (fund ADDRESS; give it tokens with
 * addToken); a price that moved past the slippage asked, or short reserves, revert the swap.
 * On Solana the same service answers SWAP_getQuote and SWAP_getTransactions (a transaction of the
 * swap program for the user to sign), and the node runs the program's instruction: the pool account
 * takes the sold SOL or SPL token and pays the bought one out of its own balances.
 */
package stub.backend;

import org.bitcoinj.core.Base58;
import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SwapRouter {

    /** The router's address: the reserves it pays swaps out of are this address's balances. */
    public static final String ADDRESS = ChainRoutes.contract("swap router");
    /** How the swap service names a chain's coin. */
    static final String NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";

    private SwapRouter() {
    }

    /** What amountIn of one token buys of the other at the node's prices; RpcError without a price. */
    private static BigInteger amountOut(ChainRoutes routes, ChainRoutes.Evm chain, String from, String to, BigInteger amountIn)
            throws ChainRoutes.RpcError {
        return convert(routes, chain.chainId, from, to, from.equals(NATIVE), to.equals(NATIVE), new BigDecimal(amountIn),
                decimals(chain, to) - decimals(chain, from)).toBigInteger();
    }

    /** amountIn (in from's smallest units) priced in to's smallest units at the node's prices, rounded down. */
    private static BigDecimal convert(ChainRoutes routes, long chainId, String from, String to, boolean fromNative, boolean toNative,
            BigDecimal amountIn, int decimalShift) throws ChainRoutes.RpcError {
        Double priceIn = routes.price(chainId, fromNative ? "native" : from);
        Double priceOut = routes.price(chainId, toNative ? "native" : to);
        if (priceIn == null || priceOut == null || priceOut == 0) {
            throw new ChainRoutes.RpcError(-32000, "no route from " + from + " to " + to);
        }
        return amountIn.multiply(BigDecimal.valueOf(priceIn)).movePointRight(decimalShift)
                .divide(BigDecimal.valueOf(priceOut), 0, RoundingMode.DOWN);
    }

    private static int decimals(ChainRoutes.Evm chain, String token) throws ChainRoutes.RpcError {
        return token.equals(NATIVE) ? 18 : known(chain, token).decimals;
    }

    private static ChainRoutes.Token known(ChainRoutes.Evm chain, String token) throws ChainRoutes.RpcError {
        ChainRoutes.Token known = chain.tokens.get(token);
        if (known == null) {
            throw new ChainRoutes.RpcError(-32000, "unknown token " + token);
        }
        return known;
    }

    private static JSONObject describe(ChainRoutes.Evm chain, String token) throws Exception {
        String name = token.equals(NATIVE) ? "native" : known(chain, token).name;
        String symbol = token.equals(NATIVE) ? "native" : known(chain, token).symbol;
        return new JSONObject().put("address", token).put("chainId", chain.chainId).put("decimals", decimals(chain, token))
                .put("logoURI", "").put("name", name).put("symbol", symbol);
    }

    private static Function swapCall(String from, String to, BigInteger amountIn, BigInteger minOut) {
        return new Function("swap", Arrays.<Type>asList(new Address(from), new Address(to), new Uint256(amountIn),
                new Uint256(minOut)), Collections.<TypeReference<?>>emptyList());
    }

    /** particle_swap_getQuote [wallet, {fromTokenAddress, toTokenAddress, amount}]: the QuoteInfoEVM form. */
    static JSONObject quote(ChainRoutes routes, ChainRoutes.Evm chain, String wallet, JSONObject req) throws Exception {
        String from = req.getString("fromTokenAddress").toLowerCase();
        String to = req.getString("toTokenAddress").toLowerCase();
        BigInteger amount = new BigInteger(req.getString("amount"));
        BigInteger gas = ChainRoutes.intrinsicGas(Numeric.hexStringToByteArray(FunctionEncoder.encode(swapCall(from, to, amount, amount))));
        return new JSONObject().put("fromToken", describe(chain, from)).put("toToken", describe(chain, to))
                .put("fromTokenAmount", amount).put("toTokenAmount", amountOut(routes, chain, from, to, amount))
                .put("estimatedGas", Numeric.toHexStringWithPrefix(gas)).put("provider", req.optString("provider"));
    }

    /** particle_swap_getSwap [wallet, {..., slippage}]: the quote and the router call that makes it. */
    static JSONObject swapTransaction(ChainRoutes routes, ChainRoutes.Evm chain, String wallet, JSONObject req) throws Exception {
        JSONObject quote = quote(routes, chain, wallet, req);
        String from = req.getString("fromTokenAddress").toLowerCase();
        BigInteger amount = new BigInteger(req.getString("amount"));
        BigInteger minOut = new BigDecimal((BigInteger) quote.get("toTokenAmount"))
                .multiply(BigDecimal.valueOf(100 - req.getDouble("slippage"))).movePointLeft(2).toBigInteger();
        String data = FunctionEncoder.encode(swapCall(from, req.getString("toTokenAddress").toLowerCase(), amount, minOut));
        return quote.put("tx", new JSONObject().put("from", wallet).put("to", ADDRESS).put("data", data)
                .put("value", Numeric.toHexStringWithPrefix(from.equals(NATIVE) ? amount : BigInteger.ZERO)));
    }

    /** particle_swap_checkApprove [wallet, {tokenAddress, amount}]: the allowance, and an approve call when it is short. */
    static JSONObject checkApprove(ChainRoutes.Evm chain, String wallet, JSONObject req) throws Exception {
        String token = req.getString("tokenAddress").toLowerCase();
        BigInteger amount = new BigInteger(req.getString("amount"));
        if (token.equals(NATIVE)) {
            return new JSONObject().put("approved", true);
        }
        BigInteger allowance = known(chain, token).allowance(wallet.toLowerCase(), ADDRESS);
        String approve = FunctionEncoder.encode(new Function("approve", Arrays.<Type>asList(new Address(ADDRESS),
                new Uint256(amount)), Collections.<TypeReference<?>>emptyList()));
        return new JSONObject().put("approved", allowance.compareTo(amount) >= 0).put("allowance", allowance)
                .put("tx", new JSONObject().put("from", wallet).put("to", token).put("data", approve).put("value", "0x0"));
    }

    /** The router's swap(from, to, amountIn, minOut), called by sender with value (already moved to the router). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void swap(ChainRoutes routes, ChainRoutes.Evm chain, String sender, BigInteger value, byte[] data)
            throws ChainRoutes.RpcError {
        String input = Numeric.toHexString(data);
        if (!input.startsWith(FunctionEncoder.encode(swapCall(NATIVE, NATIVE, BigInteger.ZERO, BigInteger.ZERO)).substring(0, 10))) {
            throw new ChainRoutes.RpcError(-32000, "execution reverted: unknown function");
        }
        List<Type> args = FunctionReturnDecoder.decode(input.substring(10), (List) Arrays.asList(new TypeReference<Address>() {
        }, new TypeReference<Address>() {
        }, new TypeReference<Uint256>() {
        }, new TypeReference<Uint256>() {
        }));
        String from = args.get(0).toString().toLowerCase();
        String to = args.get(1).toString().toLowerCase();
        BigInteger amountIn = (BigInteger) args.get(2).getValue();
        BigInteger out = amountOut(routes, chain, from, to, amountIn);
        if (out.compareTo((BigInteger) args.get(3).getValue()) < 0) {
            throw new ChainRoutes.RpcError(-32000, "execution reverted: the price moved past the slippage");
        }
        if (from.equals(NATIVE) ? !value.equals(amountIn) : value.signum() != 0) {
            throw new ChainRoutes.RpcError(-32000, "execution reverted: value does not match the amount sold");
        }
        if (!from.equals(NATIVE)) {
            ChainRoutes.Token sold = known(chain, from);
            BigInteger allowed = sold.allowance(sender, ADDRESS);
            if (allowed.compareTo(amountIn) < 0) {
                throw new ChainRoutes.RpcError(-32000, "execution reverted: transfer amount exceeds allowance");
            }
            sold.allowances.get(sender).put(ADDRESS, allowed.subtract(amountIn));
            sold.move(sender, ADDRESS, amountIn);
        }
        if (to.equals(NATIVE)) {
            if (chain.balance(ADDRESS).compareTo(out) < 0) {
                throw new ChainRoutes.RpcError(-32000, "execution reverted: not enough liquidity");
            }
            chain.balances.merge(ADDRESS, out.negate(), BigInteger::add);
            chain.balances.merge(sender, out, BigInteger::add);
        } else {
            known(chain, to).move(ADDRESS, sender, out);
        }
    }

    // ---- Solana ----

    /** The swap program, and the pool account whose lamports and SPL balances are its reserves (fund it). */
    public static final String SOLANA_PROGRAM = Base58.encode(Hash.sha256("stand-in swap program".getBytes(StandardCharsets.UTF_8)));
    public static final String SOLANA_POOL = Base58.encode(Hash.sha256("stand-in swap pool".getBytes(StandardCharsets.UTF_8)));
    /** How the swap service names SOL (the wrapped SOL mint). */
    static final String SOL = "So11111111111111111111111111111111111111112";

    /** What amountIn of one mint buys of the other at the node's prices; RpcError without a price or a known mint. */
    private static long solanaOut(ChainRoutes routes, ChainRoutes.Solana chain, String from, String to, long amountIn)
            throws ChainRoutes.RpcError {
        return convert(routes, chain.chainId, from, to, from.equals(SOL), to.equals(SOL), BigDecimal.valueOf(amountIn),
                solanaDecimals(chain, to) - solanaDecimals(chain, from)).longValueExact();
    }

    private static int solanaDecimals(ChainRoutes.Solana chain, String mint) throws ChainRoutes.RpcError {
        if (mint.equals(SOL)) {
            return 9;
        }
        JSONObject token = chain.splTokens.get(mint);
        if (token == null) {
            throw new ChainRoutes.RpcError(-32000, "unknown mint " + mint);
        }
        return token.optInt("decimals");
    }

    /** SWAP_getQuote [wallet, {inputMint, outputMint, amount}]: one route (QuoteInfoSOL); its fee is one signature. */
    static JSONArray solanaQuote(ChainRoutes routes, ChainRoutes.Solana chain, JSONObject req) throws Exception {
        String from = req.getString("inputMint");
        String to = req.getString("outputMint");
        long amount = Long.parseLong(req.getString("amount"));
        long out = solanaOut(routes, chain, from, to, amount);
        long reserve = to.equals(SOL) ? chain.lamports.getOrDefault(SOLANA_POOL, 0L)
                : chain.splBalances.get(to).getOrDefault(SOLANA_POOL, 0L);
        JSONObject market = new JSONObject().put("id", SOLANA_POOL).put("label", "stand-in pool").put("inputMint", from)
                .put("outputMint", to).put("inAmount", amount).put("outAmount", out).put("minInAmount", amount)
                .put("minOutAmount", out).put("notEnoughLiquidity", reserve < out).put("priceImpactPct", 0)
                .put("lpFee", new JSONObject().put("amount", 0).put("mint", to).put("pct", 0))
                .put("platformFee", new JSONObject().put("amount", "0").put("mint", to).put("pct", 0));
        JSONObject fees = new JSONObject().put("minimumSOLForTransaction", ChainRoutes.SOL_FEE).put("totalFeeAndDeposits", ChainRoutes.SOL_FEE);
        return new JSONArray().put(new JSONObject().put("inAmount", amount).put("outAmount", out).put("priceImpactPct", 0)
                .put("marketInfos", new JSONArray().put(market)).put("fees", fees));
    }

    /**
     * SWAP_getTransactions [wallet, quote]: the quote's route as one unsigned transaction (base58 wire
     * form) the wallet signs: the swap program's instruction [wallet (signer), pool] with the sold and
     * bought mints, the amount sold and the least it takes back.
     */
    static JSONArray solanaSwapTransactions(ChainRoutes routes, ChainRoutes.Solana chain, String wallet, JSONObject quote)
            throws Exception {
        JSONObject market = quote.getJSONArray("marketInfos").getJSONObject(0);
        byte[] blockhash = new byte[32];
        new java.security.SecureRandom().nextBytes(blockhash);
        chain.blockhashes.add(Base58.encode(blockhash));
        ByteBuffer message = ByteBuffer.allocate(4 + 3 * 32 + 32 + 6 + 80).order(ByteOrder.LITTLE_ENDIAN);
        message.put(new byte[] {1, 0, 1, 3}).put(Base58.decode(wallet)).put(Base58.decode(SOLANA_POOL))
                .put(Base58.decode(SOLANA_PROGRAM)).put(blockhash).put(new byte[] {1, 2, 2, 0, 1, 80})
                .put(Base58.decode(market.getString("inputMint"))).put(Base58.decode(market.getString("outputMint")))
                .putLong(Long.parseLong(market.get("inAmount").toString())).putLong(Long.parseLong(market.get("minOutAmount").toString()));
        byte[] tx = new byte[1 + 64 + message.capacity()];
        tx[0] = 1;
        System.arraycopy(message.array(), 0, tx, 65, message.capacity());
        return new JSONArray().put(new JSONObject().put("name", "swap").put("transaction", Base58.encode(tx)));
    }

    /**
     * The swap program's instruction, signed by owner: sells amountIn of one mint to the pool for at
     * least minOut of the other, on the transaction's balances (lamports; SPL by mint); the pool.
     */
    static String solanaSwap(ChainRoutes routes, ChainRoutes.Solana chain, String owner, String pool, ByteBuffer data,
            Map<String, Long> lamports, Map<String, Map<String, Long>> tokens) throws ChainRoutes.RpcError {
        byte[] mint = new byte[32];
        data.get(mint);
        String from = Base58.encode(mint);
        data.get(mint);
        String to = Base58.encode(mint);
        long amountIn = data.getLong();
        long out = solanaOut(routes, chain, from, to, amountIn);
        if (!pool.equals(SOLANA_POOL) || out < data.getLong()) {
            throw new ChainRoutes.RpcError(-32002, "Transaction simulation failed: Error processing Instruction 0: custom program error: 0x1771");
        }
        move(from.equals(SOL) ? lamports : tokens.computeIfAbsent(from, m -> new HashMap<>()), owner, pool, amountIn);
        move(to.equals(SOL) ? lamports : tokens.computeIfAbsent(to, m -> new HashMap<>()), pool, owner, out);
        return pool;
    }

    private static void move(Map<String, Long> balances, String from, String to, long amount) {
        balances.merge(from, -amount, Long::sum);
        balances.merge(to, amount, Long::sum);
    }
}
