/*
 * Part of the stand-in backend (see StandInServer): the wallet SDK's chain nodes, which can't be
 * had here. rpc.service.example and rpc.particle.network (BuildConfig.PN_RPC_API_URL, the chains'
 * getParticleNode) answer JSON-RPC at "/evm-chain" and "/solana" for the calls the SDK makes, over
 * ledgers kept in memory per chain id: balances per address, nonces, transactions with receipts.
 * A signed transaction is decoded and its signature checked before it moves value. The node's
 * data calls (tokens and NFTs, prices, transactions by address, gas fees, ERC-4337 smart accounts; their bundler: Bundler)
 * answer from the same ledgers. NFTs move for real: an ERC-721/1155 safeTransferFrom to an NFT
 * contract, an SPL token transfer of a Solana NFT's mint. Tests fund addresses with fund(...), as a faucet would; hold(...)
 * keeps the next transactions waiting (pending, replaceable by one of the same nonce that pays
 * more: speed up, cancel) until mine(...).
 */
package stub.backend;

import org.bitcoinj.core.Base58;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChainRoutes implements StandInServer.Routes {

    static final String[] HOSTS = {"rpc.service.example", "rpc.particle.network"};
    /** The gas price of every EVM ledger (1 gwei), and the base fee under it. */
    static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L);
    static final BigInteger BASE_FEE = BigInteger.valueOf(900_000_000L);
    /** Lamports a Solana transaction costs per signature. */
    static final long SOL_FEE = 5000;

    private final Map<Long, Evm> evm = new HashMap<>();
    private final Map<Long, Solana> solana = new HashMap<>();
    /** USD price per token address ("native" for the chain's coin), per chain id. */
    private final Map<Long, Map<String, Double>> prices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Bundler bundler = new Bundler(this);

    @Override
    public void register(StandInServer server) {
        for (String host : HOSTS) {
            server.route(host, "POST", "/evm-chain", call -> rpc(call, false));
            server.route(host, "POST", "/solana", call -> rpc(call, true));
        }
        // The token lists the SDK caches per chain name: the EVM ledgers' ERC-20 tokens, the Solana chains' SPL tokens.
        server.route("static.tokenlists.example", "GET", "/token-list/{file}", call -> tokenList(call.path("file"), true));
        server.route("static.tokens.example", "GET", "/token-list/{file}", call -> tokenList(call.path("file"), false));
    }

    private synchronized Reply tokenList(String file, boolean withEvm) throws Exception {
        JSONArray tokens = new JSONArray();
        for (Evm chain : withEvm ? evm.values() : Collections.<Evm>emptyList()) {
            for (Map.Entry<String, Token> token : chain.tokens.entrySet()) {
                if (!token.getValue().listed) {
                    continue;
                }
                tokens.put(new JSONObject().put("chainId", chain.chainId).put("address", token.getKey())
                        .put("symbol", token.getValue().symbol).put("name", token.getValue().name)
                        .put("decimals", token.getValue().decimals).put("logoURI", ""));
            }
        }
        for (Solana chain : withEvm ? Collections.<Solana>emptyList() : solana.values()) {
            for (Map.Entry<String, JSONObject> token : chain.splTokens.entrySet()) {
                tokens.put(new JSONObject(token.getValue().toString()).put("chainId", chain.chainId).put("address", token.getKey()).put("logoURI", ""));
            }
        }
        return Reply.json(new JSONObject().put("name", file.replace(".json", "")).put("logoURI", "")
                .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("tokens", tokens));
    }

    /** A faucet: adds wei (EVM) or lamports (Solana chain ids 101-103) to address. */
    public synchronized void fund(long chainId, String address, BigInteger amount) {
        if (isSolana(chainId)) {
            solana(chainId).lamports.merge(address, amount.longValueExact(), Long::sum);
        } else {
            evm(chainId).balances.merge(address.toLowerCase(), amount, BigInteger::add);
        }
    }

    /** The balance of address in wei or lamports. */
    public synchronized BigInteger balance(long chainId, String address) {
        return isSolana(chainId) ? BigInteger.valueOf(solana(chainId).lamports.getOrDefault(address, 0L))
                : evm(chainId).balance(address);
    }

    /** Deploys an ERC-20 token on an EVM ledger; holders get amount (smallest unit) each. */
    public synchronized void addToken(long chainId, String contract, String name, String symbol, int decimals,
            Map<String, BigInteger> holders) {
        Token token = new Token(name, symbol, decimals);
        holders.forEach((holder, amount) -> token.balances.put(holder.toLowerCase(), amount));
        evm(chainId).tokens.put(contract.toLowerCase(), token);
    }

    /** Deploys a token that the token lists leave out and nobody holds yet (one a user adds by its contract). */
    public synchronized void addUnlistedToken(long chainId, String contract, String name, String symbol, int decimals) {
        addToken(chainId, contract, name, symbol, decimals, Collections.<String, BigInteger>emptyMap());
        evm(chainId).tokens.get(contract.toLowerCase()).listed = false;
    }

    /** The balance of holder in an ERC-20 token of an EVM ledger (smallest unit). */
    public synchronized BigInteger tokenBalance(long chainId, String token, String holder) {
        return evm(chainId).tokens.get(token.toLowerCase()).balances.getOrDefault(holder.toLowerCase(), BigInteger.ZERO);
    }

    /**
     * Mints an NFT on an EVM ledger: amount of tokenId (decimal) of contract (ERC-1155 when
     * semiFungible, else ERC-721) to owner; data is its metadata as the node gives it (name,
     * description, image, external_url, attributes [{trait_type, value}]).
     */
    public synchronized void addNft(long chainId, String contract, String symbol, boolean semiFungible, boolean scam,
            String tokenId, String owner, int amount, JSONObject data) {
        Nfts nfts = evm(chainId).nfts.computeIfAbsent(contract.toLowerCase(), c -> new Nfts(symbol, semiFungible, scam));
        nfts.data.put(tokenId, data);
        nfts.holders.computeIfAbsent(tokenId, id -> new HashMap<>()).put(owner.toLowerCase(), BigInteger.valueOf(amount));
    }

    /** The amount of tokenId of an EVM NFT contract that owner holds. */
    public synchronized BigInteger nftBalance(long chainId, String contract, String tokenId, String owner) {
        Nfts nfts = evm(chainId).nfts.get(contract.toLowerCase());
        return nfts == null || !nfts.holders.containsKey(tokenId) ? BigInteger.ZERO
                : nfts.holders.get(tokenId).getOrDefault(owner.toLowerCase(), BigInteger.ZERO);
    }

    /** Mints a Solana NFT (a mint of supply 1) to owner; uriData is the metadata its uri points to. */
    public synchronized void addSolanaNft(long chainId, String mint, String symbol, String owner, JSONObject uriData) throws Exception {
        Solana chain = solana(chainId);
        chain.nftOwners.put(mint, owner);
        chain.nftData.put(mint, new JSONObject().put("symbol", symbol).put("uriData", uriData));
    }

    /** Mints an SPL token on a Solana chain; holders get amount (smallest unit) each. */
    public synchronized void addSplToken(long chainId, String mint, String name, String symbol, int decimals,
            Map<String, Long> holders) throws Exception {
        Solana chain = solana(chainId);
        chain.splTokens.put(mint, new JSONObject().put("name", name).put("symbol", symbol).put("decimals", decimals));
        chain.splBalances.put(mint, new HashMap<>(holders));
    }

    /** The balance of holder in an SPL token of a Solana chain (smallest unit). */
    public synchronized long splBalance(long chainId, String mint, String holder) {
        return solana(chainId).splBalances.getOrDefault(mint, Collections.emptyMap()).getOrDefault(holder, 0L);
    }

    /** The owner of a Solana NFT's mint. */
    public synchronized String nftOwner(long chainId, String mint) {
        return solana(chainId).nftOwners.get(mint);
    }

    /** Sets the USD price of a token ("native" for the chain's coin) on a chain. */
    public synchronized void setPrice(long chainId, String address, double usd) {
        prices.computeIfAbsent(chainId, id -> new HashMap<>()).put(address.toLowerCase(), usd);
    }

    /** From now on, signed transactions on an EVM ledger wait (pending) instead of being mined. */
    public synchronized void hold(long chainId) {
        evm(chainId).held = true;
    }

    /** Mines the waiting transactions of an EVM ledger, in nonce order, and stops holding. */
    public synchronized void mine(long chainId) throws Exception {
        Evm chain = evm(chainId);
        chain.held = false;
        List<JSONObject> waiting = new ArrayList<>(chain.pending.values());
        chain.pending.clear();
        waiting.sort((a, b) -> Numeric.toBigInt(a.optString("nonce")).compareTo(Numeric.toBigInt(b.optString("nonce"))));
        for (JSONObject tx : waiting) {
            sendRaw(chain, tx.getString("raw"));
        }
    }

    /** The USD price set for a token ("native" for the chain's coin), or null. */
    synchronized Double price(long chainId, String address) {
        return prices.getOrDefault(chainId, Collections.emptyMap()).get(address.toLowerCase());
    }

    /** The next nonce of address on an EVM ledger. */
    synchronized BigInteger nonce(long chainId, String address) {
        return evm(chainId).nonces.getOrDefault(address.toLowerCase(), BigInteger.ZERO);
    }

    /** eth_sendRawTransaction for the auth pages' stand-in: the hash, or RpcError. */
    synchronized String sendRawTransaction(long chainId, String raw) throws Exception {
        return sendRaw(evm(chainId), raw);
    }

    /** sendTransaction (base58 wire form) for the auth pages' stand-in: the signature, or RpcError. */
    synchronized String sendSolanaTransaction(long chainId, String transaction) throws Exception {
        return sendSolana(solana(chainId), new JSONArray().put(transaction));
    }

    static boolean isSolana(long chainId) {
        return chainId >= 101 && chainId <= 103;
    }

    Evm evm(long chainId) {
        return evm.computeIfAbsent(chainId, Evm::new);
    }

    Solana solana(long chainId) {
        return solana.computeIfAbsent(chainId, Solana::new);
    }

    private synchronized Reply rpc(Call call, boolean isSolana) throws Exception {
        JSONObject body = call.body;
        long chainId = body.has("chainId") && !body.isNull("chainId") ? body.getLong("chainId")
                : call.query("chainId") != null ? Long.parseLong(call.query("chainId")) : isSolana ? 101 : 1;
        JSONArray params = body.optJSONArray("params") != null ? body.optJSONArray("params") : new JSONArray();
        JSONObject answer = new JSONObject().put("jsonrpc", "2.0").put("id", body.opt("id")).put("chainId", chainId);
        try {
            Object result = isSolana ? solanaCall(chainId, body.getString("method"), params)
                    : evmCall(chainId, body.getString("method"), params);
            return Reply.json(answer.put("result", result == null ? JSONObject.NULL : result));
        } catch (RpcError e) {
            return Reply.json(answer.put("error", new JSONObject().put("code", e.code).put("message", e.getMessage())));
        }
    }

    /** An answer of the JSON-RPC error form. */
    static final class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    // ---- EVM ----

    static final class Token {
        final String name;
        final String symbol;
        final int decimals;
        final Map<String, BigInteger> balances = new HashMap<>();
        /** In the token lists (a token a user adds by its contract is not). */
        boolean listed = true;
        /** By owner: what each spender may still take of the owner's tokens (ERC-20 approve). */
        final Map<String, Map<String, BigInteger>> allowances = new HashMap<>();

        Token(String name, String symbol, int decimals) {
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
        }

        void move(String from, String to, BigInteger amount) throws RpcError {
            if (balances.getOrDefault(from, BigInteger.ZERO).compareTo(amount) < 0) {
                throw new RpcError(-32000, "execution reverted: transfer amount exceeds balance");
            }
            balances.merge(from, amount.negate(), BigInteger::add);
            balances.merge(to, amount, BigInteger::add);
        }

        BigInteger allowance(String owner, String spender) {
            return allowances.getOrDefault(owner, Collections.emptyMap()).getOrDefault(spender, BigInteger.ZERO);
        }
    }

    /** The NFTs of one contract: per token id (decimal) its metadata and holders. */
    static final class Nfts {
        final String symbol;
        final boolean semiFungible;
        final boolean scam;
        final Map<String, JSONObject> data = new LinkedHashMap<>();
        final Map<String, Map<String, BigInteger>> holders = new HashMap<>();

        Nfts(String symbol, boolean semiFungible, boolean scam) {
            this.symbol = symbol;
            this.semiFungible = semiFungible;
            this.scam = scam;
        }
    }

    static final class Evm {
        final long chainId;
        final Map<String, Nfts> nfts = new LinkedHashMap<>();
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, BigInteger> nonces = new HashMap<>();
        final Map<String, Token> tokens = new HashMap<>();
        /** By hash: the transaction as eth_getTransactionByHash gives it, with its receipt. */
        final Map<String, JSONObject> txs = new LinkedHashMap<>();
        /** By "sender:nonce": the transactions waiting while the ledger is held (hold, mine). */
        final Map<String, JSONObject> pending = new LinkedHashMap<>();
        boolean held;
        long block = 1;

        Evm(long chainId) {
            this.chainId = chainId;
        }

        /** The balances a call may change, to put back when it reverts. */
        Runnable snapshot() {
            Map<String, BigInteger> coins = new HashMap<>(balances);
            Map<Token, Map<String, BigInteger>> held = new HashMap<>();
            Map<Token, Map<String, Map<String, BigInteger>>> allowed = new HashMap<>();
            for (Token token : tokens.values()) {
                held.put(token, new HashMap<>(token.balances));
                Map<String, Map<String, BigInteger>> copy = new HashMap<>();
                token.allowances.forEach((owner, spenders) -> copy.put(owner, new HashMap<>(spenders)));
                allowed.put(token, copy);
            }
            return () -> {
                balances.clear();
                balances.putAll(coins);
                held.forEach((token, copy) -> {
                    token.balances.clear();
                    token.balances.putAll(copy);
                });
                allowed.forEach((token, copy) -> {
                    token.allowances.clear();
                    token.allowances.putAll(copy);
                });
            };
        }

        BigInteger balance(String address) {
            return balances.getOrDefault(address.toLowerCase(), BigInteger.ZERO);
        }
    }

    /**
     * What an unsigned transaction does, for a sign screen: a plain transfer of the chain's coin
     * (its recipient and the amount it moves); the node reads no other kind.
     */
    private static JSONObject deserialize(String raw) throws Exception {
        RawTransaction tx = TransactionDecoder.decode(raw);
        if (tx.getTo() == null || !Numeric.cleanHexPrefix(tx.getData()).isEmpty()) {
            throw new RpcError(-32602, "the stand-in node reads plain transfers only");
        }
        return new JSONObject().put("type", "native_transfer").put("data", new JSONObject().put("to", tx.getTo()))
                .put("estimatedChanges", new JSONObject().put("natives", new JSONArray()
                        .put(new JSONObject().put("nativeChange", tx.getValue().toString()))));
    }

    private Object evmCall(long chainId, String method, JSONArray params) throws Exception {
        Evm chain = evm(chainId);
        switch (method) {
            case "eth_chainId":
                return Numeric.toHexStringWithPrefix(BigInteger.valueOf(chainId));
            case "net_version":
                return String.valueOf(chainId);
            case "eth_blockNumber":
                return Numeric.toHexStringWithPrefix(BigInteger.valueOf(chain.block));
            case "eth_gasPrice":
                return Numeric.toHexStringWithPrefix(GAS_PRICE);
            case "eth_getBlockByNumber":
                return blockByNumber(chain, params.getString(0));
            case "eth_getUncleByBlockNumberAndIndex":
                // The ledger's blocks have no uncles.
                return null;
            case "eth_getBalance":
            case "particle_getBalance":
                return Numeric.toHexStringWithPrefix(chain.balance(params.getString(0)));
            case "eth_getTransactionCount":
                // The block tag in params is ignored, and the nonce counts mined transactions
                // only. For the "pending" tag a node also counts the transactions waiting in its
                // pool, which here sit in chain.pending while the ledger is held.
                return Numeric.toHexStringWithPrefix(chain.nonces.getOrDefault(params.getString(0).toLowerCase(), BigInteger.ZERO));
            case "eth_estimateGas":
                // Gives the intrinsic gas of the call's data without running the call, whereas a
                // node runs the call and returns the gas its execution needs.
                return Numeric.toHexStringWithPrefix(intrinsicGas(Numeric.hexStringToByteArray(params.getJSONObject(0).optString("data", "0x"))));
            case "particle_suggestedGasFees":
                return gasFees();
            case "eth_sendRawTransaction":
                return sendRaw(chain, params.getString(0));
            case "eth_getTransactionByHash": {
                // Only mined transactions are found here, so a transaction waiting while the
                // ledger is held gives null. A node gives a pending transaction by its hash, with
                // a null blockNumber.
                JSONObject tx = chain.txs.get(params.getString(0).toLowerCase());
                return tx == null ? null : new JSONObject(tx.toString()).put("receipt", JSONObject.NULL);
            }
            case "eth_getTransactionReceipt": {
                JSONObject tx = chain.txs.get(params.getString(0).toLowerCase());
                return tx == null ? null : tx.getJSONObject("receipt");
            }
            case "eth_call":
                return ethCall(chain, params.getJSONObject(0));
            case "particle_abi_encodeFunctionCall":
                return encodeCall(params);
            case "particle_getTokensAndNFTs":
                return tokensAndNfts(chain, params.getString(0), params.optJSONArray(1));
            case "particle_getTokensByTokenAddresses":
                return tokensOf(chain, params.getString(0), params.getJSONArray(1), true);
            case "particle_getTransactionsByAddress":
                return transactionsOf(chain, params.getString(0));
            case "particle_getPrice":
                return priceList(chainId, params.getJSONArray(0));
            case "particle_aa_getSmartAccount":
                return smartAccounts(chain, params.getJSONArray(0));
            case "particle_aa_getFeeQuotes":
                return bundler.feeQuotes(chain, params);
            case "particle_aa_createUserOp":
                return bundler.createUserOp(chain, params);
            case "particle_aa_sendUserOp":
                return bundler.sendUserOp(chain, params);
            case "particle_swap_getQuote":
                return SwapRouter.quote(this, chain, params.getString(0), params.getJSONObject(1));
            case "particle_swap_getSwap":
                return SwapRouter.swapTransaction(this, chain, params.getString(0), params.getJSONObject(1));
            case "particle_swap_checkApprove":
                return SwapRouter.checkApprove(chain, params.getString(0), params.getJSONObject(1));
            case "particle_deserializeTransaction":
                return deserialize(params.getString(1));
            default:
                throw new RpcError(-32601, "the stand-in node has no method " + method);
        }
    }

    /** A block of the ledger ("latest" or a hex number): its number, hash and the hashes of its transactions. */
    private static Object blockByNumber(Evm chain, String tag) throws Exception {
        long number = "latest".equals(tag) || "pending".equals(tag) ? chain.block : Numeric.toBigInt(tag).longValue();
        if (number > chain.block) return null;
        String block = Numeric.toHexStringWithPrefix(BigInteger.valueOf(number));
        JSONArray txs = new JSONArray();
        for (JSONObject tx : chain.txs.values()) {
            if (block.equals(tx.optString("blockNumber"))) txs.put(tx.getString("hash"));
        }
        return new JSONObject().put("number", block).put("hash", Hash.sha3String("block " + chain.chainId + " " + number))
                .put("parentHash", Hash.sha3String("block " + chain.chainId + " " + (number - 1))).put("transactions", txs);
    }

    /**
     * Any data adds 30000 gas on top of 21000 plus 4 per zero byte and 16 per other byte. The
     * intrinsic gas rule a node applies has only those per-byte terms and no such fixed addition.
     */
    static BigInteger intrinsicGas(byte[] data) {
        long gas = 21000;
        for (byte b : data) {
            gas += b == 0 ? 4 : 16;
        }
        return BigInteger.valueOf(data.length == 0 ? gas : gas + 30000);
    }

    private static JSONObject gasFees() throws Exception {
        // (in gwei, as the SDK reads them)
        JSONObject fees = new JSONObject().put("baseFee", new java.math.BigDecimal(BASE_FEE).movePointLeft(9).toPlainString());
        String[] levels = {"low", "medium", "high"};
        for (int i = 0; i < levels.length; i++) {
            BigInteger priority = GAS_PRICE.subtract(BASE_FEE).multiply(BigInteger.valueOf(i + 1));
            fees.put(levels[i], new JSONObject()
                    .put("maxPriorityFeePerGas", new java.math.BigDecimal(priority).movePointLeft(9).toPlainString())
                    .put("maxFeePerGas", new java.math.BigDecimal(BASE_FEE.add(priority)).movePointLeft(9).toPlainString())
                    .put("minWaitTime", 15 * (3 - i)).put("maxWaitTime", 30 * (3 - i)));
        }
        return fees;
    }

    /**
     * Decodes a signed transaction, recovers its sender from the signature, checks chain id, nonce
     * and funds, then moves the value (and an ERC-20 transfer's tokens) and records a receipt.
     */
    private String sendRaw(Evm chain, String raw) throws Exception {
        RawTransaction decoded;
        String from;
        try {
            decoded = TransactionDecoder.decode(raw);
            if (!(decoded instanceof SignedRawTransaction)) {
                throw new RpcError(-32000, "transaction is not signed");
            }
            from = ((SignedRawTransaction) decoded).getFrom().toLowerCase();
            Long txChain = ((SignedRawTransaction) decoded).getChainId();
            if (txChain != null && txChain != chain.chainId) {
                throw new RpcError(-32000, "invalid chain id for signer");
            }
        } catch (RpcError e) {
            throw e;
        } catch (Exception e) {
            throw new RpcError(-32000, "invalid signed transaction: " + e.getMessage());
        }
        BigInteger nonce = chain.nonces.getOrDefault(from, BigInteger.ZERO);
        boolean is1559 = decoded.getTransaction() instanceof Transaction1559;
        BigInteger price = is1559
                ? ((Transaction1559) decoded.getTransaction()).getMaxFeePerGas().min(BASE_FEE.add(((Transaction1559) decoded.getTransaction()).getMaxPriorityFeePerGas()))
                : decoded.getGasPrice();
        JSONObject replaced = chain.pending.get(from + ":" + decoded.getNonce());
        long waiting = chain.pending.values().stream().filter(tx -> from.equals(tx.optString("from"))).count();
        if (replaced != null) {
            // a waiting transaction gives way to one of its nonce only when that one pays more
            if (price.compareTo(Numeric.toBigInt(replaced.getString("gasPrice"))) <= 0) {
                // Any higher price replaces the waiting transaction. Geth's pool by default turns
                // away a replacement that does not raise the price by at least 10 percent.
                throw new RpcError(-32000, "replacement transaction underpriced");
            }
        } else if (!decoded.getNonce().equals(nonce.add(BigInteger.valueOf(waiting)))) {
            // A nonce past the next one is turned away. A node's pool keeps such a transaction
            // queued until the gap is filled.
            throw new RpcError(-32000, "nonce " + decoded.getNonce() + " is not the next nonce " + nonce);
        }
        byte[] data = Numeric.hexStringToByteArray(decoded.getData() == null ? "0x" : decoded.getData());
        BigInteger used = intrinsicGas(data);
        if (decoded.getGasLimit().compareTo(used) < 0) {
            throw new RpcError(-32000, "intrinsic gas too low");
        }
        BigInteger value = decoded.getValue() == null ? BigInteger.ZERO : decoded.getValue();
        // For a type-2 transaction the funds check uses the effective price (base fee plus tip,
        // capped by maxFeePerGas). Geth instead requires the gas limit times maxFeePerGas plus the
        // value.
        if (chain.balance(from).compareTo(value.add(decoded.getGasLimit().multiply(price))) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        String to = decoded.getTo() == null ? null : decoded.getTo().toLowerCase();
        if (chain.held) {
            String hash = Hash.sha3(raw).toLowerCase();
            chain.pending.put(from + ":" + decoded.getNonce(), new JSONObject().put("raw", raw).put("hash", hash)
                    .put("from", from).put("to", to).put("value", Numeric.toHexStringWithPrefix(value))
                    .put("input", Numeric.toHexString(data)).put("nonce", Numeric.toHexStringWithPrefix(decoded.getNonce()))
                    .put("gas", Numeric.toHexStringWithPrefix(decoded.getGasLimit())).put("gasPrice", Numeric.toHexStringWithPrefix(price))
                    .put("type", is1559 ? "0x2" : "0x0").put("timestamp", System.currentTimeMillis() / 1000));
            if (is1559) {
                Transaction1559 typed = (Transaction1559) decoded.getTransaction();
                chain.pending.get(from + ":" + decoded.getNonce())
                        .put("maxFeePerGas", Numeric.toHexStringWithPrefix(typed.getMaxFeePerGas()))
                        .put("maxPriorityFeePerGas", Numeric.toHexStringWithPrefix(typed.getMaxPriorityFeePerGas()));
            }
            return hash;
        }
        BigInteger fee = used.multiply(price);
        Runnable revert = chain.snapshot();
        try {
            chain.balances.merge(from, fee.negate(), BigInteger::add);
            execute(chain, from, to, value, data);
        } catch (RpcError e) {
            // A call that fails is refused whole: the ledger is put back, no block is made and no
            // fee is kept. On a chain a reverting transaction is still mined with status 0 and
            // pays for the gas it used.
            revert.run();
            throw e;
        }
        chain.nonces.put(from, nonce.add(BigInteger.ONE));
        String hash = Hash.sha3(raw).toLowerCase();
        JSONObject tx = record(chain, hash, from, to, value, data, nonce, decoded.getGasLimit(), used, price, is1559);
        if (is1559) {
            Transaction1559 typed = (Transaction1559) decoded.getTransaction();
            tx.put("maxFeePerGas", Numeric.toHexStringWithPrefix(typed.getMaxFeePerGas()))
                    .put("maxPriorityFeePerGas", Numeric.toHexStringWithPrefix(typed.getMaxPriorityFeePerGas()));
        }
        return hash;
    }

    /**
     * Runs a call of from's on the ledger: moves the value, then what the receiving contract does
     * (a token's transfer or approve, the swap router's swap). Throws RpcError when it reverts;
     * the caller puts the ledger back.
     */
    void execute(Evm chain, String from, String to, BigInteger value, byte[] data) throws RpcError {
        if (chain.balance(from).compareTo(value) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        chain.balances.merge(from, value.negate(), BigInteger::add);
        if (to == null) {
            return;
        }
        chain.balances.merge(to, value, BigInteger::add);
        Token token = chain.tokens.get(to);
        Nfts nfts = chain.nfts.get(to);
        String call = data.length >= 4 ? Numeric.toHexString(data, 0, 4, true) : "0x";
        // Only transfer and approve of exactly 68 bytes touch a token. A transferFrom (the call
        // encodeCall builds for erc20_transferFrom) goes through with nothing moved, whereas an
        // ERC-20 moves the tokens and lowers the spender's allowance.
        if (token != null && data.length == 68 && (call.equals("0xa9059cbb") || call.equals("0x095ea7b3"))) {
            String receiver = "0x" + Numeric.toHexStringNoPrefix(Arrays.copyOfRange(data, 16, 36));
            BigInteger amount = new BigInteger(1, Arrays.copyOfRange(data, 36, 68));
            if (call.equals("0xa9059cbb")) {
                token.move(from, receiver, amount);
            } else {
                token.allowances.computeIfAbsent(from, owner -> new HashMap<>()).put(receiver, amount);
            }
        } else if (to.equals(SwapRouter.ADDRESS)) {
            SwapRouter.swap(this, chain, from, value, data);
        } else if (nfts != null && (call.equals("0x42842e0e") || call.equals("0xf242432a"))) {
            // safeTransferFrom(from, to, id[, amount, data]): the owner's own call moves the token
            String owner = "0x" + Numeric.toHexStringNoPrefix(Arrays.copyOfRange(data, 16, 36));
            String receiver = "0x" + Numeric.toHexStringNoPrefix(Arrays.copyOfRange(data, 48, 68));
            String id = new BigInteger(1, Arrays.copyOfRange(data, 68, 100)).toString();
            BigInteger amount = call.equals("0xf242432a") ? new BigInteger(1, Arrays.copyOfRange(data, 100, 132)) : BigInteger.ONE;
            Map<String, BigInteger> holders = nfts.holders.get(id);
            // Only the holder's own call can move an NFT here. ERC-721 and ERC-1155 also let an
            // approved operator transfer on the holder's behalf.
            if (!owner.equals(from)) {
                throw new RpcError(-32000, "execution reverted: caller is not token owner or approved");
            }
            if (holders == null || holders.getOrDefault(from, BigInteger.ZERO).compareTo(amount) < 0) {
                throw new RpcError(-32000, "execution reverted: insufficient balance for transfer");
            }
            holders.merge(from, amount.negate(), BigInteger::add);
            holders.merge(receiver, amount, BigInteger::add);
        }
    }

    /** A mined transaction, as eth_getTransactionByHash gives it, with its receipt, in a new block. */
    static JSONObject record(Evm chain, String hash, String from, String to, BigInteger value, byte[] data, BigInteger nonce,
            BigInteger gas, BigInteger used, BigInteger price, boolean is1559) throws Exception {
        chain.block++;
        String block = Numeric.toHexStringWithPrefix(BigInteger.valueOf(chain.block));
        String blockHash = Hash.sha3String("block " + chain.chainId + " " + chain.block);
        // Every receipt has status 0x1 and an empty logs list. A node's receipt of an ERC-20
        // transfer or an NFT safeTransferFrom carries the contract's Transfer event log.
        JSONObject receipt = new JSONObject().put("transactionHash", hash).put("transactionIndex", "0x0")
                .put("blockNumber", block).put("blockHash", blockHash).put("from", from).put("to", to)
                .put("gasUsed", Numeric.toHexStringWithPrefix(used)).put("cumulativeGasUsed", Numeric.toHexStringWithPrefix(used))
                .put("effectiveGasPrice", Numeric.toHexStringWithPrefix(price)).put("status", "0x1")
                .put("logs", new JSONArray()).put("type", is1559 ? "0x2" : "0x0");
        JSONObject tx = new JSONObject().put("hash", hash).put("blockHash", blockHash).put("blockNumber", block)
                .put("from", from).put("to", to).put("value", Numeric.toHexStringWithPrefix(value))
                .put("input", Numeric.toHexString(data)).put("nonce", Numeric.toHexStringWithPrefix(nonce))
                .put("gas", Numeric.toHexStringWithPrefix(gas)).put("gasPrice", Numeric.toHexStringWithPrefix(price))
                .put("type", is1559 ? "0x2" : "0x0").put("chainId", Numeric.toHexStringWithPrefix(BigInteger.valueOf(chain.chainId)))
                .put("transactionIndex", "0x0").put("timestamp", System.currentTimeMillis() / 1000).put("receipt", receipt);
        chain.txs.put(hash, tx);
        return tx;
    }

    /** The ERC-20 reads of a token contract: balanceOf, decimals, symbol, name. */
    private static String ethCall(Evm chain, JSONObject call) throws Exception {
        Token token = chain.tokens.get(call.optString("to").toLowerCase());
        String data = call.optString("data", call.optString("input", "0x"));
        // Contracts other than ERC-20 tokens, NFT contracts included, answer "0x" to any call. A
        // node runs their code, so an ERC-721 balanceOf gives a count there.
        if (token == null) {
            return "0x";
        }
        switch (data.substring(0, Math.min(10, data.length()))) {
            case "0x70a08231":
                return FunctionEncoder.encodeConstructor(Collections.singletonList(
                        new Uint256(token.balances.getOrDefault("0x" + data.substring(34), BigInteger.ZERO))));
            case "0x313ce567":
                return FunctionEncoder.encodeConstructor(Collections.singletonList(new Uint8(token.decimals)));
            case "0x95d89b41":
                return FunctionEncoder.encodeConstructor(Collections.singletonList(new Utf8String(token.symbol)));
            case "0x06fdde03":
                return FunctionEncoder.encodeConstructor(Collections.singletonList(new Utf8String(token.name)));
            default:
                throw new RpcError(-32000, "execution reverted");
        }
    }

    /** An amount argument: base 10, as the SDK writes amounts (or hex with 0x). */
    private static BigInteger uint(String amount) {
        return amount.startsWith("0x") ? Numeric.toBigInt(amount) : new BigInteger(amount);
    }

    /** particle_abi_encodeFunctionCall [contract, method, args]: the calls of ERC-20 transfers. */
    @SuppressWarnings("rawtypes")
    private static String encodeCall(JSONArray params) throws Exception {
        String method = params.getString(1);
        JSONArray args = params.optJSONArray(2) != null ? params.getJSONArray(2) : new JSONArray();
        List<Type> inputs = new ArrayList<>();
        String name;
        switch (method) {
            case "erc20_transfer":
                name = "transfer";
                inputs.add(new Address(args.getString(0)));
                inputs.add(new Uint256(uint(args.getString(1))));
                break;
            case "erc20_approve":
                name = "approve";
                inputs.add(new Address(args.getString(0)));
                inputs.add(new Uint256(uint(args.getString(1))));
                break;
            case "erc20_transferFrom":
                name = "transferFrom";
                inputs.add(new Address(args.getString(0)));
                inputs.add(new Address(args.getString(1)));
                inputs.add(new Uint256(uint(args.getString(2))));
                break;
            case "custom_balanceOf":
                name = "balanceOf";
                inputs.add(new Address(args.getString(0)));
                break;
            case "erc721_safeTransferFrom":
            case "erc1155_safeTransferFrom":
                name = "safeTransferFrom";
                inputs.add(new Address(args.getString(0)));
                inputs.add(new Address(args.getString(1)));
                for (int i = 2; i < Math.min(4, args.length()); i++) {
                    String number = args.getString(i);
                    inputs.add(new Uint256(number.startsWith("0x") ? Numeric.toBigInt(number) : new BigInteger(number)));
                }
                if (args.length() > 4) {
                    inputs.add(new DynamicBytes(Numeric.hexStringToByteArray(args.getString(4))));
                }
                break;
            default:
                throw new RpcError(-32000, "the stand-in node does not encode " + method);
        }
        return FunctionEncoder.encode(new Function(name, inputs, Collections.<TypeReference<?>>emptyList()));
    }

    private JSONObject tokensAndNfts(Evm chain, String address, JSONArray extra) throws Exception {
        JSONArray wanted = new JSONArray();
        chain.tokens.forEach((contract, token) -> {
            if (token.balances.getOrDefault(address.toLowerCase(), BigInteger.ZERO).signum() > 0) {
                wanted.put(contract);
            }
        });
        for (int i = 0; extra != null && i < extra.length(); i++) {
            wanted.put(extra.getString(i).toLowerCase());
        }
        return new JSONObject().put("native", chain.balance(address)).put("lamports", 0)
                .put("tokens", tokensOf(chain, address, wanted, false)).put("nfts", nftsOf(chain, address));
    }

    /** The Nft rows of what address holds. */
    private static JSONArray nftsOf(Evm chain, String address) throws Exception {
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Nfts> contract : chain.nfts.entrySet()) {
            Nfts nfts = contract.getValue();
            for (Map.Entry<String, JSONObject> token : nfts.data.entrySet()) {
                BigInteger held = nfts.holders.get(token.getKey()).getOrDefault(address.toLowerCase(), BigInteger.ZERO);
                if (held.signum() > 0) {
                    rows.put(new JSONObject().put("address", contract.getKey()).put("symbol", nfts.symbol)
                            .put("name", token.getValue().optString("name")).put("image", token.getValue().optString("image"))
                            .put("tokenId", token.getKey()).put("tokenBalance", held).put("isSemiFungible", nfts.semiFungible)
                            .put("isScam", nfts.scam).put("data", token.getValue()));
                }
            }
        }
        return rows;
    }

    /** Token rows (the Token form, or CustomTokenResult's with custom) of the known contracts. */
    private static JSONArray tokensOf(Evm chain, String address, JSONArray contracts, boolean custom) throws Exception {
        JSONArray rows = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < contracts.length(); i++) {
            String contract = contracts.getString(i).toLowerCase();
            Token token = chain.tokens.get(contract);
            if (token == null || seen.contains(contract)) {
                continue;
            }
            seen.add(contract);
            BigInteger amount = token.balances.getOrDefault(address.toLowerCase(), BigInteger.ZERO);
            rows.put(new JSONObject().put("address", contract).put("mint", contract).put("symbol", token.symbol)
                    .put("name", token.name).put("image", "").put("decimals", token.decimals)
                    .put("amount", custom ? (Object) amount.toString() : amount));
        }
        return rows;
    }

    /** The rows of address, waiting ones (status 1, pending) first, then mined ones (3, success), newest first. */
    private static JSONArray transactionsOf(Evm chain, String address) throws Exception {
        JSONArray rows = new JSONArray();
        List<JSONObject> all = new ArrayList<>(chain.txs.values());
        all.addAll(chain.pending.values());
        Collections.reverse(all);
        for (JSONObject tx : all) {
            if (!address.equalsIgnoreCase(tx.optString("from")) && !address.equalsIgnoreCase(tx.optString("to"))) {
                continue;
            }
            JSONObject receipt = tx.optJSONObject("receipt");
            JSONObject row = new JSONObject().put("from", tx.get("from")).put("to", tx.opt("to")).put("hash", tx.get("hash"))
                    .put("value", tx.get("value")).put("data", tx.get("input")).put("gasLimit", tx.get("gas"))
                    .put("gasPrice", tx.get("gasPrice")).put("type", Numeric.toBigInt(tx.getString("type")).intValue())
                    .put("nonce", tx.get("nonce")).put("maxPriorityFeePerGas", tx.opt("maxPriorityFeePerGas"))
                    .put("maxFeePerGas", tx.opt("maxFeePerGas")).put("timestamp", tx.getLong("timestamp"))
                    .put("status", receipt == null ? 1 : 3);
            if (receipt != null) {
                BigInteger gasSpent = Numeric.toBigInt(receipt.getString("gasUsed"));
                row.put("gasSpent", Numeric.toHexStringWithPrefix(gasSpent))
                        .put("fees", Numeric.toHexStringWithPrefix(gasSpent.multiply(Numeric.toBigInt(tx.getString("gasPrice")))));
            }
            rows.put(row);
        }
        return rows;
    }

    /** [{address, currencies: [{type: "usd", price, ...}]}] for the addresses with a price. */
    private JSONArray priceList(long chainId, JSONArray addresses) throws Exception {
        Map<String, Double> table = prices.getOrDefault(chainId, Collections.emptyMap());
        JSONArray rows = new JSONArray();
        for (int i = 0; i < addresses.length(); i++) {
            Double price = table.get(addresses.getString(i).toLowerCase());
            if (price != null) {
                rows.put(new JSONObject().put("address", addresses.getString(i)).put("currencies", new JSONArray().put(
                        new JSONObject().put("type", "usd").put("price", price).put("marketCap", 0).put("change24", 0)
                                .put("vol24h", 0).put("lastUpdated", System.currentTimeMillis() / 1000))));
            }
        }
        return rows;
    }

    /** The Biconomy smart account of each owner: an address that follows from the owner's. */
    private static JSONArray smartAccounts(Evm chain, JSONArray owners) throws Exception {
        long chainId = chain.chainId;
        JSONArray rows = new JSONArray();
        String factory = contract("smart account factory");
        for (int i = 0; i < owners.length(); i++) {
            String owner = owners.getString(i).toLowerCase();
            String account = smartAccountOf(owner);
            long now = System.currentTimeMillis() / 1000;
            rows.put(new JSONObject().put("chainId", chainId).put("createdAt", now).put("updatedAt", now)
                    .put("entryPointAddress", contract("entry point")).put("eoaAddress", owner).put("owner", owner)
                    .put("factoryAddress", factory).put("fallBackHandlerAddress", contract("fallback handler"))
                    .put("implementationAddress", contract("smart account implementation")).put("index", 0)
                    .put("isDeployed", chain.nonces.containsKey(account)).put("smartAccountAddress", account).put("version", "1.0.0"));
        }
        return rows;
    }

    /** The smart account address of an owner (index 0): it follows from the factory and the owner. */
    public static String smartAccountOf(String owner) {
        return "0x" + Hash.sha3(contract("smart account factory") + owner.toLowerCase().substring(2) + "00").substring(26);
    }

    /** The stand-in chain's address of one of its system contracts. */
    static String contract(String name) {
        return "0x" + Hash.sha3String("stand-in " + name).substring(26);
    }

    // ---- Solana ----

    static final class Solana {
        final long chainId;
        final Map<String, Long> lamports = new HashMap<>();
        /** SPL tokens: name, symbol and decimals by mint; balances by mint, then owner. */
        final Map<String, JSONObject> splTokens = new LinkedHashMap<>();
        final Map<String, Map<String, Long>> splBalances = new HashMap<>();
        /** By signature: the transaction's sender, receiver, lamports, fee, slot, time. */
        final Map<String, JSONObject> txs = new LinkedHashMap<>();
        final List<String> blockhashes = new ArrayList<>();
        /** NFTs: owner and metadata by mint; token accounts (the owner and mint of each). */
        final Map<String, String> nftOwners = new LinkedHashMap<>();
        final Map<String, JSONObject> nftData = new HashMap<>();
        final Map<String, String[]> tokenAccounts = new HashMap<>();
        long slot = 1;

        Solana(long chainId) {
            this.chainId = chainId;
        }

        /** The token account of owner for mint (the stand-in's own derivation), registered. */
        String tokenAccount(String owner, String mint) {
            String account = Base58.encode(Hash.sha256(("token account " + owner + " " + mint).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            tokenAccounts.put(account, new String[] {owner, mint});
            return account;
        }
    }

    private static final byte[] SYSTEM_PROGRAM = new byte[32];
    private static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";

    private Object solanaCall(long chainId, String method, JSONArray params) throws Exception {
        Solana chain = solana(chainId);
        JSONObject context = new JSONObject().put("slot", chain.slot);
        switch (method) {
            case "getBalance":
                return new JSONObject().put("context", context).put("value", chain.lamports.getOrDefault(params.getString(0), 0L));
            case "getLatestBlockhash":
            case "getRecentBlockhash": {
                byte[] hash = new byte[32];
                random.nextBytes(hash);
                String blockhash = Base58.encode(hash);
                chain.blockhashes.add(blockhash);
                JSONObject value = new JSONObject().put("blockhash", blockhash).put("lastValidBlockHeight", chain.slot + 150)
                        .put("feeCalculator", new JSONObject().put("lamportsPerSignature", SOL_FEE));
                return new JSONObject().put("context", context).put("value", value);
            }
            case "getMinimumBalanceForRentExemption":
                // A fixed value, whatever data length the request names. Solana computes the
                // minimum from the account's data size.
                return 890880;
            case "getFeeForMessage":
                return new JSONObject().put("context", context).put("value", SOL_FEE);
            case "getAccountInfo": {
                Long lamports = chain.lamports.get(params.getString(0));
                return new JSONObject().put("context", context).put("value", lamports == null ? JSONObject.NULL
                        : new JSONObject().put("lamports", lamports).put("owner", Base58.encode(SYSTEM_PROGRAM))
                                .put("executable", false).put("rentEpoch", 0).put("data", new JSONArray().put("").put("base64")));
            }
            case "SWAP_getQuote":
                return SwapRouter.solanaQuote(this, chain, params.getJSONObject(1));
            case "SWAP_getTransactions":
                return SwapRouter.solanaSwapTransactions(this, chain, params.getString(0), params.getJSONObject(1));
            case "getTokenAccountsByOwner":
                // Always an empty list. Solana lists the owner's token accounts, including those
                // of the mints that splBalances and tokenAccount track here.
                return new JSONObject().put("context", context).put("value", new JSONArray());
            case "enhancedSerializeTransaction":
                return serializeTransfer(chain, params);
            case "sendTransaction":
                return sendSolana(chain, params);
            case "getSignatureStatuses": {
                JSONArray statuses = new JSONArray();
                JSONArray signatures = params.getJSONArray(0);
                for (int i = 0; i < signatures.length(); i++) {
                    JSONObject tx = chain.txs.get(signatures.getString(i));
                    statuses.put(tx == null ? JSONObject.NULL : new JSONObject().put("slot", tx.getLong("slot"))
                            .put("confirmations", JSONObject.NULL).put("err", JSONObject.NULL)
                            .put("confirmationStatus", "finalized"));
                }
                return new JSONObject().put("context", context).put("value", statuses);
            }
            case "getTransaction": {
                JSONObject tx = chain.txs.get(params.getString(0));
                // Only slot, blockTime, fee, err and the wire form are given. Solana's meta also
                // carries pre and post balances, log messages and the other execution details.
                return tx == null ? null : new JSONObject().put("slot", tx.getLong("slot")).put("blockTime", tx.getLong("time"))
                        .put("meta", new JSONObject().put("fee", tx.getLong("fee")).put("err", JSONObject.NULL))
                        .put("transaction", new JSONArray().put(tx.getString("wire")).put("base64"));
            }
            case "enhancedGetTokensAndNFTs": {
                JSONArray nfts = new JSONArray();
                for (Map.Entry<String, String> nft : chain.nftOwners.entrySet()) {
                    if (nft.getValue().equals(params.getString(0))) {
                        JSONObject data = chain.nftData.get(nft.getKey());
                        JSONObject uri = data.getJSONObject("uriData");
                        nfts.put(new JSONObject().put("mint", nft.getKey()).put("symbol", data.getString("symbol"))
                                .put("name", uri.optString("name")).put("image", uri.optString("image")).put("tokenBalance", 1)
                                .put("isSemiFungible", false).put("isScam", false)
                                .put("metadata", new JSONObject().put("data", new JSONObject().put("uriData", uri))));
                    }
                }
                JSONArray tokens = new JSONArray();
                for (Map.Entry<String, JSONObject> token : chain.splTokens.entrySet()) {
                    long amount = chain.splBalances.get(token.getKey()).getOrDefault(params.getString(0), 0L);
                    if (amount > 0) {
                        // An SPL token row names its mint only; an EVM one its address.
                        tokens.put(new JSONObject(token.getValue().toString())
                                .put("mint", token.getKey()).put("image", "").put("amount", amount));
                    }
                }
                // (the SDK reads the native balance, in lamports, from "native")
                return new JSONObject().put("lamports", chain.lamports.getOrDefault(params.getString(0), 0L))
                        .put("native", chain.lamports.getOrDefault(params.getString(0), 0L))
                        .put("tokens", tokens).put("nfts", nfts);
            }
            case "enhancedGetTransactionsByAddress":
                return solanaTransactionsOf(chain, params.getString(0));
            case "enhancedGetTokenTransactionsByAddress":
                return new JSONArray();
            case "enhancedGetPrice":
                return priceList(chainId, params.getJSONArray(0));
            default:
                throw new RpcError(-32601, "the stand-in node has no method " + method);
        }
    }

    /**
     * enhancedSerializeTransaction ["transfer-sol", {sender, receiver, lamports}] or
     * ["transfer-token", {sender, receiver, mint, amount}]: an unsigned transfer.
     */
    private JSONObject serializeTransfer(Solana chain, JSONArray params) throws Exception {
        boolean token = "transfer-token".equals(params.getString(0));
        if (!token && !"transfer-sol".equals(params.getString(0))) {
            throw new RpcError(-32000, "the stand-in node serializes no " + params.getString(0));
        }
        JSONObject req = params.getJSONObject(1);
        byte[] blockhash = new byte[32];
        random.nextBytes(blockhash);
        chain.blockhashes.add(Base58.encode(blockhash));
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        if (token) {
            // Token program Transfer (3): from the sender's token account to the receiver's, signed by the sender
            message.write(new byte[] {1, 0, 1, 4});
            message.write(Base58.decode(req.getString("sender")));
            message.write(Base58.decode(chain.tokenAccount(req.getString("sender"), req.getString("mint"))));
            message.write(Base58.decode(chain.tokenAccount(req.getString("receiver"), req.getString("mint"))));
            message.write(Base58.decode(TOKEN_PROGRAM));
            message.write(blockhash);
            message.write(new byte[] {1, 3, 3, 1, 2, 0, 9, 3});
            message.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(req.getLong("amount")).array());
            return unsigned(message.toByteArray(), "transfer-token");
        }
        message.write(new byte[] {1, 0, 1, 3});
        message.write(Base58.decode(req.getString("sender")));
        message.write(Base58.decode(req.getString("receiver")));
        message.write(SYSTEM_PROGRAM);
        message.write(blockhash);
        message.write(new byte[] {1, 2, 2, 0, 1, 12});
        message.write(ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(2).putLong(req.getLong("lamports")).array());
        return unsigned(message.toByteArray(), "transfer-sol");
    }

    private static JSONObject unsigned(byte[] message, String type) throws Exception {
        ByteArrayOutputStream tx = new ByteArrayOutputStream();
        tx.write(1);
        tx.write(new byte[64]);
        tx.write(message);
        return new JSONObject().put("transaction", new JSONObject().put("serialized", Base58.encode(tx.toByteArray()))
                .put("type", type));
    }

    /**
     * Decodes a signed transaction (wire form), checks every required signature (ed25519, over the
     * message) and its blockhash, then runs its system transfers, NFT transfers and swaps (SwapRouter)
     * and takes the fee from the payer.
     */
    private String sendSolana(Solana chain, JSONArray params) throws Exception {
        JSONObject config = params.optJSONObject(1);
        String encoded = params.getString(0);
        byte[] wire = config != null && "base64".equals(config.optString("encoding")) ? Base64.getDecoder().decode(encoded) : Base58.decode(encoded);
        int[] at = {0};
        int signatureCount = compact(wire, at);
        byte[][] signatures = new byte[signatureCount][];
        for (int i = 0; i < signatureCount; i++) {
            signatures[i] = Arrays.copyOfRange(wire, at[0], at[0] += 64);
        }
        byte[] message = Arrays.copyOfRange(wire, at[0], wire.length);
        int required = wire[at[0]] & 0xff;
        at[0] += 3;
        int keyCount = compact(wire, at);
        String[] keys = new String[keyCount];
        for (int i = 0; i < keyCount; i++) {
            keys[i] = Base58.encode(Arrays.copyOfRange(wire, at[0], at[0] += 32));
        }
        String blockhash = Base58.encode(Arrays.copyOfRange(wire, at[0], at[0] += 32));
        if (required == 0 || required > signatureCount) {
            throw new RpcError(-32002, "Transaction signature verification failure");
        }
        for (int i = 0; i < required; i++) {
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(Base58.decode(keys[i]), 0));
            verifier.update(message, 0, message.length);
            if (!verifier.verifySignature(signatures[i])) {
                throw new RpcError(-32002, "Transaction signature verification failure");
            }
        }
        // A blockhash handed out by getLatestBlockhash or serializeTransfer stays valid for good.
        // On Solana a blockhash expires once the chain passes its lastValidBlockHeight, about 150
        // blocks later.
        if (!chain.blockhashes.contains(blockhash)) {
            throw new RpcError(-32002, "Blockhash not found");
        }
        String signature = Base58.encode(signatures[0]);
        if (chain.txs.containsKey(signature)) {
            throw new RpcError(-32002, "This transaction has already been processed");
        }
        Map<String, Long> after = new HashMap<>(chain.lamports);
        long fee = SOL_FEE * required;
        after.merge(keys[0], -fee, Long::sum);
        String receiver = null;
        long moved = 0;
        Map<String, String> nftsAfter = new HashMap<>(chain.nftOwners);
        Map<String, Map<String, Long>> splAfter = new HashMap<>();
        chain.splBalances.forEach((mint, balances) -> splAfter.put(mint, new HashMap<>(balances)));
        int instructions = compact(wire, at);
        for (int n = 0; n < instructions; n++) {
            // An instruction has effect only when it matches one of the three forms below. Any
            // other, including other system or token program instructions, is skipped and the
            // transaction still succeeds, whereas Solana runs every instruction and fails the
            // transaction when one fails.
            String program = keys[wire[at[0]++] & 0xff];
            int accountCount = compact(wire, at);
            int[] accounts = new int[accountCount];
            for (int i = 0; i < accountCount; i++) {
                accounts[i] = wire[at[0]++] & 0xff;
            }
            int length = compact(wire, at);
            ByteBuffer data = ByteBuffer.wrap(wire, at[0], length).order(ByteOrder.LITTLE_ENDIAN);
            at[0] += length;
            if (program.equals(Base58.encode(SYSTEM_PROGRAM)) && length == 12 && data.getInt() == 2) {
                long lamports = data.getLong();
                after.merge(keys[accounts[0]], -lamports, Long::sum);
                after.merge(keys[accounts[1]], lamports, Long::sum);
                receiver = keys[accounts[1]];
                moved += lamports;
            } else if (program.equals(TOKEN_PROGRAM) && length == 9 && data.get() == 3) {
                // Transfer [source, destination, owner]: the owner signed and holds the source's mint
                String[] source = chain.tokenAccounts.get(keys[accounts[0]]);
                String[] destination = chain.tokenAccounts.get(keys[accounts[1]]);
                int owner = accounts[2];
                // A token transfer goes through only for an amount of 1 of a mint in nftOwners,
                // signed by the holder, between token accounts made by tokenAccount. Fungible SPL
                // tokens in splBalances are not moved this way. Solana's token program moves any
                // amount of any mint between accounts of that mint and also accepts a delegate's
                // signature.
                if (owner >= required || source == null || destination == null || !source[1].equals(destination[1])
                        || !keys[owner].equals(source[0]) || !source[0].equals(nftsAfter.get(source[1])) || data.getLong() != 1) {
                    throw new RpcError(-32002, "Transaction simulation failed: Error processing Instruction " + n + ": custom program error: 0x1");
                }
                nftsAfter.put(source[1], destination[0]);
                receiver = destination[0];
            } else if (program.equals(SwapRouter.SOLANA_PROGRAM) && accountCount == 2 && length == 80 && accounts[0] < required) {
                receiver = SwapRouter.solanaSwap(this, chain, keys[accounts[0]], keys[accounts[1]], data, after, splAfter);
            }
        }
        List<Long> balances = new ArrayList<>(after.values());
        splAfter.values().forEach(held -> balances.addAll(held.values()));
        for (long balance : balances) {
            if (balance < 0) {
                throw new RpcError(-32002, "Attempt to debit an account but found no record of a prior credit.");
            }
        }
        chain.lamports.clear();
        chain.lamports.putAll(after);
        chain.splBalances.putAll(splAfter);
        chain.nftOwners.putAll(nftsAfter);
        chain.slot++;
        chain.txs.put(signature, new JSONObject().put("signature", signature).put("sender", keys[0]).put("receiver", receiver)
                .put("lamports", moved).put("fee", fee).put("slot", chain.slot).put("time", System.currentTimeMillis() / 1000)
                .put("wire", Base64.getEncoder().encodeToString(wire)));
        return signature;
    }

    private static int compact(byte[] bytes, int[] at) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = bytes[at[0]++] & 0xff;
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** enhancedGetTransactionsByAddress: the TransResult rows of address, newest first. */
    private static JSONArray solanaTransactionsOf(Solana chain, String address) throws Exception {
        JSONArray rows = new JSONArray();
        List<JSONObject> all = new ArrayList<>(chain.txs.values());
        Collections.reverse(all);
        for (JSONObject tx : all) {
            boolean sent = address.equals(tx.getString("sender"));
            if (!sent && !address.equals(tx.optString("receiver"))) {
                continue;
            }
            long change = sent ? -tx.getLong("lamports") - tx.getLong("fee") : tx.getLong("lamports");
            rows.put(new JSONObject().put("blockTime", tx.getLong("time")).put("signature", tx.getString("signature"))
                    .put("lamportsChange", change).put("lamportsFee", tx.getLong("fee")).put("status", "success")
                    .put("type", "transfer-sol").put("data", new JSONObject().put("sender", tx.getString("sender"))
                            .put("receiver", tx.opt("receiver")).put("lamportsTransfered", tx.getLong("lamports"))));
        }
        return rows;
    }
}
