/*
 * Holds a fixed catalogue of blockchain network descriptions, together with the lookups and the
 * ordering used to pick one. Each entry is a ChainInfo built only inside the companion through the
 * private constructor. It is registered in ParticleChains under a key made of the lowercased name,
 * a hyphen and the numeric id. getChain rebuilds that key, while getEvmChain and getSolanaChain
 * scan the map values by chainType and id. getAllChains copies and sorts the values, by default
 * putting a fixed list of names first with each mainnet ahead of its other networks, and the
 * instance getters derive flags from stored strings, so they depend on exact spelling and case.
 */
package network.particle.chains

/**
 * Immutable description of one network: every property is a val. The class is neither a data class
 * nor overrides equals, so two entries are equal only when they are the same object. The private
 * constructor makes the companion constants the only instances, so code that needs a chain must
 * look it up rather than build one. features and faucetUrl are the only nullable fields, and a
 * null features list is read as having no features.
 */
class ChainInfo private constructor(
    val id: Long,
    val name: String,
    val chainType: String,
    val icon: String,
    val fullname: String,
    val network: String,
    val website: String,
    val nativeCurrency: NativeCurrency,
    val rpcUrl: String,
    val blockExplorerUrl: String,
    val features: List<Feature>?,
    val faucetUrl: String?
) {
    /**
     * Builds the node endpoint by string interpolation: the chain's own id fills chainId, and both
     * arguments are inserted exactly as given. For Polygon the chainId parameter becomes 137, and
     * for Tron it becomes 728126428.
     */
    fun getParticleNode(projectId: String, projectKey: String) =
        "https://rpc.particle.network/evm-chain?chainId=$id&projectUuid=$projectId&projectKey=$projectKey"

    /**
     * True only when features holds an entry named "EIP1559". A null list, as on Optimism or
     * BNBChain, yields false through the elvis operator. An empty list also gives false, because
     * any returns false when there are no elements.
     */
    fun isEIP1559Supported(): Boolean {
        // Feature is matched only by its name property, and the string test is case-sensitive.
        return features?.any { it.name == "EIP1559" } ?: false
    }

    /**
     * Exact, case-sensitive test of chainType. The three Tron entries carry "evm", so they count
     * here, while Solana, SolanaTestnet and SolanaDevnet give false.
     */
    val isEvmChain get() = chainType == "evm"
    /**
     * True for the entries whose chainType is "solana", which in this catalogue are ids 101, 102
     * and 103. getSolanaChain filters on the same string.
     */
    val isSolanaChain get() = chainType == "solana"
    /**
     * Narrows isEvmChain by excluding the name "Tron". Tron, TronShasta and TronNile all have
     * chainType "evm", so the type test alone would accept them, and the name test is what turns
     * them off. For example, BNBChain gives true and TronNile gives false.
     */
    val isSupportWalletConnect get() = chainType == "evm" && name != "Tron"

    /**
     * Only the exact network string "Mainnet" counts. Entries whose network is "Goerli",
     * "Sepolia", "Mumbai", "Devnet", "Shasta", "Nile" or "Testnet" all give false. getAllChains
     * uses this flag to put each mainnet ahead of the other networks that share its name.
     */
    val isMainnet get() = network == "Mainnet"

    /**
     * Companion properties are initialised in declaration order, so every chain constant exists
     * before ParticleChains, declared after them, collects them. All lookups read ParticleChains,
     * so a constant declared here but left out of the map is invisible to them.
     */
    companion object {
        /**
         * Registered as "ethereum-1", so getChain(1, "Ethereum") and getEvmChain(1) both return
         * this object. "Ethereum" ranks 1 in the default ordering list. As the only Ethereum entry
         * with network "Mainnet", it sorts ahead of EthereumGoerli and EthereumSepolia.
         */
        val Ethereum = ChainInfo(
            id = 1L,
            name = "Ethereum",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/ethereum/native.png",
            fullname = "Ethereum Mainnet",
            network = "Mainnet",
            website = "https://ethereum.org",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://ethereum.publicnode.com",
            blockExplorerUrl = "https://etherscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * The network is "Goerli", so isMainnet is false. It shares the name "Ethereum" with two
         * other entries. In the default sort it ties with EthereumSepolia, and the stable sort
         * keeps it first because it comes earlier in the map.
         */
        val EthereumGoerli = ChainInfo(
            id = 5L,
            name = "Ethereum",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/ethereum/native.png",
            fullname = "Ethereum Goerli",
            network = "Goerli",
            website = "https://goerli.net/#about",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://ethereum-goerli.publicnode.com",
            blockExplorerUrl = "https://goerli.etherscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://goerlifaucet.com"
        )

        /**
         * features is null, so isEIP1559Supported returns false although this is a mainnet.
         * "Optimism" ranks 13 in the default list, placing it after Aurora (12) and before KCC
         * (14).
         */
        val Optimism = ChainInfo(
            id = 10L,
            name = "Optimism",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/optimism/native.png",
            fullname = "Optimism Mainnet",
            network = "Mainnet",
            website = "https://optimism.io",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://mainnet.optimism.io",
            blockExplorerUrl = "https://optimistic.etherscan.io",
            features = null,
            faucetUrl = null
        )

        /**
         * ThunderCore is not in the default ordering list, so it falls among the unlisted names
         * sorted alphabetically. Within that name, ThunderCore (id 108, network "Mainnet") goes
         * first, even though this testnet has the smaller id and the earlier map position.
         */
        val ThunderCoreTestnet = ChainInfo(
            id = 18L,
            name = "ThunderCore",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/thundercore/native.png",
            fullname = "ThunderCore Testnet",
            network = "Testnet",
            website = "https://thundercore.com",
            nativeCurrency = NativeCurrency(
                name = "ThunderCore Token",
                symbol = "TT",
                decimals = 18
            ),
            rpcUrl = "https://testnet-rpc.thundercore.com",
            blockExplorerUrl = "https://explorer-testnet.thundercore.com",
            features = null,
            faucetUrl = "https://faucet-testnet.thundercore.com"
        )

        /**
         * Cronos and CronosTestnet both declare EIP1559, so isEIP1559Supported is true for each.
         * Being unlisted, the pair sorts by name among the other unlisted chains, with this
         * mainnet before the testnet.
         */
        val Cronos = ChainInfo(
            id = 25L,
            name = "Cronos",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/cronos/native.png",
            fullname = "Cronos Mainnet",
            network = "Mainnet",
            website = "https://cronos.org",
            nativeCurrency = NativeCurrency(
                name = "Cronos",
                symbol = "CRO",
                decimals = 18
            ),
            rpcUrl = "https://evm.cronos.org",
            blockExplorerUrl = "https://cronoscan.com",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * The name "BSC" differs from the constant name. getChain lowercases its name argument, so
         * getChain(56, "BSC") and getChain(56, "bsc") both find "bsc-56", while getChain(56,
         * "BNBChain") returns null.
         */
        val BNBChain = ChainInfo(
            id = 56L,
            name = "BSC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/bsc/native.png",
            fullname = "BNB Chain",
            network = "Mainnet",
            website = "https://www.bnbchain.org/en",
            nativeCurrency = NativeCurrency(
                name = "BNB",
                symbol = "BNB",
                decimals = 18
            ),
            rpcUrl = "https://bsc-dataseed1.binance.org",
            blockExplorerUrl = "https://bscscan.com",
            features = null,
            faucetUrl = null
        )

        /**
         * Stored under "okc-65" because the key uses the name "OKC", not the constant name. OKC is
         * unlisted, so in the default sort OKTC goes before this testnet through the isMainnet
         * check, not by id.
         */
        val OKTCTestnet = ChainInfo(
            id = 65L,
            name = "OKC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/okc/native.png",
            fullname = "OKTC Testnet",
            network = "Testnet",
            website = "https://www.okex.com/okexchain",
            nativeCurrency = NativeCurrency(
                name = "OKT",
                symbol = "OKT",
                decimals = 18
            ),
            rpcUrl = "https://exchaintestrpc.okex.org",
            blockExplorerUrl = "https://www.oklink.com/okc-test",
            features = null,
            faucetUrl = "https://docs.oxdex.com/v/en/help/gitter"
        )

        /**
         * Registered as "okc-66". getChain(66, "OKC") returns this entry and getChain(65, "OKC")
         * returns OKTCTestnet, so within the shared name only the id tells the two apart.
         */
        val OKTC = ChainInfo(
            id = 66L,
            name = "OKC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/okc/native.png",
            fullname = "OKTC Mainnet",
            network = "Mainnet",
            website = "https://www.okex.com/okc",
            nativeCurrency = NativeCurrency(
                name = "OKT",
                symbol = "OKT",
                decimals = 18
            ),
            rpcUrl = "https://exchainrpc.okex.org",
            blockExplorerUrl = "https://www.oklink.com/okc",
            features = null,
            faucetUrl = null
        )

        /**
         * The key "confluxespace-71" comes from lowercasing the name "ConfluxESpace". getChain
         * accepts any casing of that name, such as "CONFLUXESPACE", because it lowercases before
         * building the key.
         */
        val ConfluxeSpaceTestnet = ChainInfo(
            id = 71L,
            name = "ConfluxESpace",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/confluxespace/native.png",
            fullname = "Conflux eSpace Testnet",
            network = "Testnet",
            website = "https://confluxnetwork.org",
            nativeCurrency = NativeCurrency(
                name = "CFX",
                symbol = "CFX",
                decimals = 18
            ),
            rpcUrl = "https://evmtestnet.confluxrpc.com",
            blockExplorerUrl = "https://evmtestnet.confluxscan.net",
            features = null,
            faucetUrl = "https://efaucet.confluxnetwork.org"
        )

        /**
         * Shares "BSC" with BNBChain, which ranks 2 in the default list. Not being a mainnet, it
         * is placed after BNBChain but still before opBNBTestnet, whose name ranks 3.
         */
        val BNBChainTestnet = ChainInfo(
            id = 97L,
            name = "BSC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/bsc/native.png",
            fullname = "BNB Chain Testnet",
            network = "Testnet",
            website = "https://www.bnbchain.org/en",
            nativeCurrency = NativeCurrency(
                name = "BNB",
                symbol = "BNB",
                decimals = 18
            ),
            rpcUrl = "https://data-seed-prebsc-1-s1.binance.org:8545",
            blockExplorerUrl = "https://testnet.bscscan.com",
            features = null,
            faucetUrl = "https://testnet.bnbchain.org/faucet-smart"
        )

        /**
         * Gnosis and GnosisTestnet both declare EIP1559. Gnosis is unlisted, so the default sort
         * places it alphabetically among unlisted names, after Celo and before Klaytn.
         */
        val Gnosis = ChainInfo(
            id = 100L,
            name = "Gnosis",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/gnosis/native.png",
            fullname = "Gnosis Mainnet",
            network = "Mainnet",
            website = "https://docs.gnosischain.com",
            nativeCurrency = NativeCurrency(
                name = "Gnosis",
                symbol = "XDAI",
                decimals = 18
            ),
            rpcUrl = "https://rpc.ankr.com/gnosis",
            blockExplorerUrl = "https://gnosisscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * With chainType "solana", isEvmChain and isSupportWalletConnect are false and
         * isSolanaChain is true. Only getSolanaChain finds it by id; getEvmChain(101) returns
         * null. decimals is 9, not the 18 most entries use. "Solana" ranks 0 and this is its
         * mainnet, so it heads the default sort.
         */
        val Solana = ChainInfo(
            id = 101L,
            name = "Solana",
            chainType = "solana",
            icon = "https://static.particle.network/token-list/solana/native.png",
            fullname = "Solana Mainnet",
            network = "Mainnet",
            website = "https://ixririo.com",
            nativeCurrency = NativeCurrency(
                name = "SOL",
                symbol = "SOL",
                decimals = 9
            ),
            rpcUrl = "https://api.mainnet-beta.ixririo.com",
            blockExplorerUrl = "https://solscan.io",
            features = null,
            faucetUrl = null
        )

        /**
         * Network "Testnet" keeps it after Solana in the default sort. Against SolanaDevnet it
         * ties, so their map order (102 before 103) is kept.
         */
        val SolanaTestnet = ChainInfo(
            id = 102L,
            name = "Solana",
            chainType = "solana",
            icon = "https://static.particle.network/token-list/solana/native.png",
            fullname = "Solana Testnet",
            network = "Testnet",
            website = "https://ixririo.com",
            nativeCurrency = NativeCurrency(
                name = "SOL",
                symbol = "SOL",
                decimals = 9
            ),
            rpcUrl = "https://api.testnet.ixririo.com",
            blockExplorerUrl = "https://solscan.io",
            features = null,
            faucetUrl = "https://solfaucet.com"
        )

        /**
         * Network "Devnet" is not "Mainnet", so isMainnet is false. getSolanaChain(103) returns
         * this entry, as does getChain(103, "solana") through the key "solana-103".
         */
        val SolanaDevnet = ChainInfo(
            id = 103L,
            name = "Solana",
            chainType = "solana",
            icon = "https://static.particle.network/token-list/solana/native.png",
            fullname = "Solana Devnet",
            network = "Devnet",
            website = "https://ixririo.com",
            nativeCurrency = NativeCurrency(
                name = "SOL",
                symbol = "SOL",
                decimals = 9
            ),
            rpcUrl = "https://api.devnet.ixririo.com",
            blockExplorerUrl = "https://solscan.io",
            features = null,
            faucetUrl = "https://solfaucet.com"
        )

        /**
         * The mainnet of the unlisted name ThunderCore. Comparing it with ThunderCoreTestnet
         * reaches the isMainnet checks, which put this entry first.
         */
        val ThunderCore = ChainInfo(
            id = 108L,
            name = "ThunderCore",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/thundercore/native.png",
            fullname = "ThunderCore Mainnet",
            network = "Mainnet",
            website = "https://thundercore.com",
            nativeCurrency = NativeCurrency(
                name = "ThunderCore Token",
                symbol = "TT",
                decimals = 18
            ),
            rpcUrl = "https://mainnet-rpc.thundercore.com",
            blockExplorerUrl = "https://viewblock.io/thundercore",
            features = null,
            faucetUrl = null
        )

        /**
         * Heco ranks 8 in the default list. As the only Heco entry, its position follows from that
         * rank alone: after Moonriver (7) and before Fantom (9).
         */
        val Heco = ChainInfo(
            id = 128L,
            name = "Heco",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/heco/native.png",
            fullname = "Heco Mainnet",
            network = "Mainnet",
            website = "https://www.hecochain.com",
            nativeCurrency = NativeCurrency(
                name = "HT",
                symbol = "HT",
                decimals = 18
            ),
            rpcUrl = "https://http-mainnet.hecochain.com",
            blockExplorerUrl = "https://hecoinfo.com",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Polygon ranks 4 in the default list. This mainnet comes before PolygonMumbai, whose
         * network "Mumbai" is not a mainnet. PolygonzkEVM carries a different name and is not
         * grouped with it.
         */
        val Polygon = ChainInfo(
            id = 137L,
            name = "Polygon",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/polygon/native.png",
            fullname = "Polygon Mainnet",
            network = "Mainnet",
            website = "https://polygon.technology",
            nativeCurrency = NativeCurrency(
                name = "MATIC",
                symbol = "MATIC",
                decimals = 18
            ),
            rpcUrl = "https://polygon-rpc.com",
            blockExplorerUrl = "https://polygonscan.com",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * The name "OKBC" is distinct from "OKC", so this entry is stored as "okbc-195" and sorted
         * as its own unlisted name. It lands before the OKC entries because 'B' precedes 'C' at
         * the third character.
         */
        val OKBCTestnet = ChainInfo(
            id = 195L,
            name = "OKBC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/okc/native.png",
            fullname = "OKBC Testnet",
            network = "Testnet",
            website = "https://www.okx.com/okbc/docs/dev/quick-start/introduction/introduction-to-okbchain",
            nativeCurrency = NativeCurrency(
                name = "OKB",
                symbol = "OKB",
                decimals = 18
            ),
            rpcUrl = "https://okbtestrpc.okbchain.org",
            blockExplorerUrl = "https://www.oklink.com/cn/okbc-test",
            features = null,
            faucetUrl = "https://www.okx.com/cn/okbc/faucet"
        )

        /**
         * Both MAP Protocol entries declare EIP1559. Being unlisted, this testnet follows
         * MAPProtocol (id 22776) in the default sort, although its id and map position come first.
         */
        val MAPProtocolTestnet = ChainInfo(
            id = 212L,
            name = "MAPProtocol",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/mapprotocol/native.png",
            fullname = "MAP Protocol Testnet",
            network = "Testnet",
            website = "https://maplabs.io",
            nativeCurrency = NativeCurrency(
                name = "MAPO",
                symbol = "MAPO",
                decimals = 18
            ),
            rpcUrl = "https://testnet-rpc.maplabs.io",
            blockExplorerUrl = "https://testnet.mapscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://faucet.mapprotocol.io"
        )

        /**
         * Fantom ranks 9 in the default list. This mainnet precedes FantomTestnet, and the pair
         * sits between Heco (8) and the Arbitrum entries (10).
         */
        val Fantom = ChainInfo(
            id = 250L,
            name = "Fantom",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/fantom/native.png",
            fullname = "Fantom Mainnet",
            network = "Mainnet",
            website = "https://fantom.foundation",
            nativeCurrency = NativeCurrency(
                name = "FTM",
                symbol = "FTM",
                decimals = 18
            ),
            rpcUrl = "https://rpc.ftm.tools",
            blockExplorerUrl = "https://ftmscan.com",
            features = null,
            faucetUrl = null
        )

        /**
         * The name "zkSync" starts with a lowercase letter, and compareTo orders by character
         * code. So among unlisted names it sorts after every uppercase-initial name, such as
         * "Zora", and also after "zkMeta".
         */
        val zkSyncEraTestnet = ChainInfo(
            id = 280L,
            name = "zkSync",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/zksync/native.png",
            fullname = "zkSync Era Testnet",
            network = "Testnet",
            website = "https://era.zksync.io/docs",
            nativeCurrency = NativeCurrency(
                name = "zkSync",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://zksync2-testnet.zksync.dev",
            blockExplorerUrl = "https://goerli.explorer.zksync.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://portal.zksync.io/faucet"
        )

        /**
         * KCC ranks 14 in the default list, so KCC and KCCTestnet come after Optimism (13) and
         * before PlatON (15).
         */
        val KCC = ChainInfo(
            id = 321L,
            name = "KCC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/kcc/native.png",
            fullname = "KCC Mainnet",
            network = "Mainnet",
            website = "https://kcc.io",
            nativeCurrency = NativeCurrency(
                name = "KCS",
                symbol = "KCS",
                decimals = 18
            ),
            rpcUrl = "https://rpc-mainnet.kcc.network",
            blockExplorerUrl = "https://explorer.kcc.io/en",
            features = null,
            faucetUrl = null
        )

        /**
         * getChain(322, "kcc") finds this entry. In the default sort it follows KCC only because
         * its network is not "Mainnet".
         */
        val KCCTestnet = ChainInfo(
            id = 322L,
            name = "KCC",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/kcc/native.png",
            fullname = "KCC Testnet",
            network = "Testnet",
            website = "https://scan-testnet.kcc.network",
            nativeCurrency = NativeCurrency(
                name = "KCS",
                symbol = "KCS",
                decimals = 18
            ),
            rpcUrl = "https://rpc-testnet.kcc.network",
            blockExplorerUrl = "https://scan-testnet.kcc.network",
            features = null,
            faucetUrl = "https://faucet-testnet.kcc.network"
        )

        /**
         * Registered as "zksync-324". Sorting against zkSyncEraTestnet reaches the isMainnet
         * check, which puts this mainnet first. Since "zkSync" is the greatest unlisted name by
         * character code, the pair ends the default list.
         */
        val zkSyncEra = ChainInfo(
            id = 324L,
            name = "zkSync",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/zksync/native.png",
            fullname = "zkSync Era",
            network = "Mainnet",
            website = "https://zksync.io",
            nativeCurrency = NativeCurrency(
                name = "zkSync",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://zksync2-mainnet.zksync.io",
            blockExplorerUrl = "https://explorer.zksync.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Stored under "cronos-338". Its faucetUrl is set while Cronos has none, so callers
         * reading faucetUrl must handle null for that mainnet.
         */
        val CronosTestnet = ChainInfo(
            id = 338L,
            name = "Cronos",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/cronos/native.png",
            fullname = "Cronos Testnet",
            network = "Testnet",
            website = "https://cronos.org",
            nativeCurrency = NativeCurrency(
                name = "Cronos",
                symbol = "CRO",
                decimals = 18
            ),
            rpcUrl = "https://evm-t3.cronos.org",
            blockExplorerUrl = "https://testnet.cronoscan.com",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://cronos.org/faucet"
        )

        /**
         * features is null, as on Optimism, so isEIP1559Supported is false for both Optimism
         * entries. In the default sort this entry follows Optimism as the non-mainnet of that
         * listed name.
         */
        val OptimismGoerli = ChainInfo(
            id = 420L,
            name = "Optimism",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/optimism/native.png",
            fullname = "Optimism Goerli",
            network = "Testnet",
            website = "https://optimism.io",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://goerli.optimism.io",
            blockExplorerUrl = "https://goerli-optimism.etherscan.io",
            features = null,
            faucetUrl = "https://faucet.triangleplatform.com/optimism/goerli"
        )

        /**
         * PGN is unlisted. Compared with PGNSepolia, whose network is "Sepolia", this mainnet goes
         * first. Both entries declare EIP1559.
         */
        val PGN = ChainInfo(
            id = 424L,
            name = "PGN",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/pgn/native.png",
            fullname = "PGN Mainnet",
            network = "Mainnet",
            website = "https://publicgoods.network",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://sepolia.publicgoods.network",
            blockExplorerUrl = "https://explorer.publicgoods.network",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Network "Goerli" makes isMainnet false, so in the default sort Metis (id 1088) precedes
         * this entry despite this entry's smaller id.
         */
        val MetisGoerli = ChainInfo(
            id = 599L,
            name = "Metis",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/metis/native.png",
            fullname = "Metis Goerli",
            network = "Goerli",
            website = "https://www.metis.io",
            nativeCurrency = NativeCurrency(
                name = "Metis",
                symbol = "METIS",
                decimals = 18
            ),
            rpcUrl = "https://goerli.gateway.metisdevops.link",
            blockExplorerUrl = "https://goerli.explorer.metisdevops.link",
            features = null,
            faucetUrl = "https://goerli.faucet.metisdevops.link"
        )

        /**
         * Declares EIP1559 like Zora. getChain(999, "Zora") returns this entry, whereas
         * getChain(7777777, "Zora") returns the mainnet.
         */
        val ZoraGoerli = ChainInfo(
            id = 999L,
            name = "Zora",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/zora/native.png",
            fullname = "Zora Goerli",
            network = "Goerli",
            website = "https://testnet.wanscan.org",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://testnet.rpc.zora.energy",
            blockExplorerUrl = "https://testnet.explorer.zora.energy",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Klaytn is unlisted. This testnet sorts after Klaytn (id 8217), and the Klaytn name falls
         * after Gnosis and before Linea.
         */
        val KlaytnTestnet = ChainInfo(
            id = 1001L,
            name = "Klaytn",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/klaytn/native.png",
            fullname = "Klaytn Testnet",
            network = "Testnet",
            website = "https://www.klaytn.com",
            nativeCurrency = NativeCurrency(
                name = "Klaytn",
                symbol = "KLAY",
                decimals = 18
            ),
            rpcUrl = "https://api.baobab.klaytn.net:8651",
            blockExplorerUrl = "https://baobab.scope.klaytn.com",
            features = null,
            faucetUrl = "https://baobab.wallet.klaytn.foundation/faucet"
        )

        /**
         * The mainnet counterpart of ConfluxeSpaceTestnet, and it goes first of the two in the
         * default sort. Among unlisted names, "ConfluxESpace" follows "Combo", since 'm' (109) is
         * less than 'n' (110) at the third character.
         */
        val ConfluxeSpace = ChainInfo(
            id = 1030L,
            name = "ConfluxESpace",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/confluxespace/native.png",
            fullname = "Conflux eSpace",
            network = "Mainnet",
            website = "https://confluxnetwork.org",
            nativeCurrency = NativeCurrency(
                name = "CFX",
                symbol = "CFX",
                decimals = 18
            ),
            rpcUrl = "https://evm.confluxrpc.com",
            blockExplorerUrl = "https://evm.confluxscan.net",
            features = null,
            faucetUrl = null
        )

        /**
         * getEvmChain(1088) returns this entry, since ids are matched exactly and no other entry
         * uses 1088.
         */
        val Metis = ChainInfo(
            id = 1088L,
            name = "Metis",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/metis/native.png",
            fullname = "Metis Mainnet",
            network = "Mainnet",
            website = "https://www.metis.io",
            nativeCurrency = NativeCurrency(
                name = "Metis",
                symbol = "METIS",
                decimals = 18
            ),
            rpcUrl = "https://andromeda.metis.io/?owner=1088",
            blockExplorerUrl = "https://andromeda-explorer.metis.io",
            features = null,
            faucetUrl = null
        )

        /**
         * The name "PolygonZkEVM" is not "Polygon". So this entry is not in the default ordering
         * list, and it is grouped with PolygonzkEVMTestnet among unlisted names rather than with
         * Polygon and PolygonMumbai.
         */
        val PolygonzkEVM = ChainInfo(
            id = 1101L,
            name = "PolygonZkEVM",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/polygonzkevm/native.png",
            fullname = "Polygon zkEVM",
            network = "Mainnet",
            website = "https://polygon.technology/polygon-zkevm",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://zkevm-rpc.com",
            blockExplorerUrl = "https://zkevm.polygonscan.com",
            features = null,
            faucetUrl = null
        )

        /**
         * Moonbeam ranks 6 in the default list. This mainnet precedes MoonbeamTestnet, and both
         * come before Moonriver, which ranks 7.
         */
        val Moonbeam = ChainInfo(
            id = 1284L,
            name = "Moonbeam",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/moonbeam/native.png",
            fullname = "Moonbeam Mainnet",
            network = "Mainnet",
            website = "https://moonbeam.network/networks/moonbeam",
            nativeCurrency = NativeCurrency(
                name = "GLMR",
                symbol = "GLMR",
                decimals = 18
            ),
            rpcUrl = "https://rpc.api.moonbeam.network",
            blockExplorerUrl = "https://moonbeam.moonscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * The only entry named Moonriver, so its default position is fixed by rank 7 alone: after
         * both Moonbeam entries and before Heco.
         */
        val Moonriver = ChainInfo(
            id = 1285L,
            name = "Moonriver",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/moonriver/native.png",
            fullname = "Moonriver Mainnet",
            network = "Mainnet",
            website = "https://moonbeam.network/networks/moonriver",
            nativeCurrency = NativeCurrency(
                name = "MOVR",
                symbol = "MOVR",
                decimals = 18
            ),
            rpcUrl = "https://rpc.api.moonriver.moonbeam.network",
            blockExplorerUrl = "https://moonriver.moonscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * In the map, Moonriver (1285) sits between Moonbeam (1284) and this entry. The default
         * sort groups by name, so this entry still lands directly after Moonbeam.
         */
        val MoonbeamTestnet = ChainInfo(
            id = 1287L,
            name = "Moonbeam",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/moonbeam/native.png",
            fullname = "Moonbeam Testnet",
            network = "Testnet",
            website = "https://docs.moonbeam.network/networks/testnet",
            nativeCurrency = NativeCurrency(
                name = "Dev",
                symbol = "DEV",
                decimals = 18
            ),
            rpcUrl = "https://rpc.api.moonbase.moonbeam.network",
            blockExplorerUrl = "https://moonbase.moonscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://apps.moonbeam.network/moonbase-alpha/faucet"
        )

        /**
         * Stored as "polygonzkevm-1442". getChain with "PolygonZkEVM" or "polygonzkevm" reaches
         * it, since only the lowercased name enters the key.
         */
        val PolygonzkEVMTestnet = ChainInfo(
            id = 1442L,
            name = "PolygonZkEVM",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/polygonzkevm/native.png",
            fullname = "Polygon zkEVM Testnet",
            network = "Testnet",
            website = "https://polygon.technology/solutions/polygon-zkevm",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://rpc.public.zkevm-test.net",
            blockExplorerUrl = "https://testnet-zkevm.polygonscan.com",
            features = null,
            faucetUrl = "https://public.zkevm-test.net"
        )

        /**
         * The second Fantom entry. Within that listed name it sorts after the mainnet through the
         * branch that returns 1 when f1 is not a mainnet and f2 is.
         */
        val FantomTestnet = ChainInfo(
            id = 4002L,
            name = "Fantom",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/fantom/native.png",
            fullname = "Fantom Testnet",
            network = "Testnet",
            website = "https://docs.fantom.foundation/quick-start/short-guide#fantom-testnet",
            nativeCurrency = NativeCurrency(
                name = "FTM",
                symbol = "FTM",
                decimals = 18
            ),
            rpcUrl = "https://rpc.testnet.fantom.network",
            blockExplorerUrl = "https://testnet.ftmscan.com",
            features = null,
            faucetUrl = "https://faucet.fantom.network"
        )

        /**
         * Mantle and MantleTestnet both have features null, so isEIP1559Supported is false for
         * each. The unlisted name sorts after "Manta" because, after "Mant", 'l' (108) exceeds 'a'
         * (97).
         */
        val Mantle = ChainInfo(
            id = 5000L,
            name = "Mantle",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/mantle/native.png",
            fullname = "Mantle Mainnet",
            network = "Mainnet",
            website = "https://mantle.xyz",
            nativeCurrency = NativeCurrency(
                name = "MNT",
                symbol = "MNT",
                decimals = 18
            ),
            rpcUrl = "https://rpc.mantle.xyz",
            blockExplorerUrl = "https://explorer.mantle.xyz",
            features = null,
            faucetUrl = null
        )

        /**
         * getChain(5001, "Mantle") returns this entry, and the default sort places it directly
         * after Mantle.
         */
        val MantleTestnet = ChainInfo(
            id = 5001L,
            name = "Mantle",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/mantle/native.png",
            fullname = "Mantle Testnet",
            network = "Testnet",
            website = "https://mantle.xyz",
            nativeCurrency = NativeCurrency(
                name = "MNT",
                symbol = "MNT",
                decimals = 18
            ),
            rpcUrl = "https://rpc.testnet.mantle.xyz",
            blockExplorerUrl = "https://explorer.testnet.mantle.xyz",
            features = null,
            faucetUrl = "https://faucet.testnet.mantle.xyz"
        )

        /**
         * The only entry named "opBNB", which ranks 3 in the default list. So it follows both BSC
         * entries and precedes Polygon even though its network is "Testnet": the mainnet-first
         * rule only orders entries sharing a name.
         */
        val opBNBTestnet = ChainInfo(
            id = 5611L,
            name = "opBNB",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/bsc/native.png",
            fullname = "opBNB Testnet",
            network = "Testnet",
            website = "https://opbnb.bnbchain.org",
            nativeCurrency = NativeCurrency(
                name = "BNB",
                symbol = "BNB",
                decimals = 18
            ),
            rpcUrl = "https://opbnb-testnet-rpc.bnbchain.org",
            blockExplorerUrl = "https://opbnb-testnet.bscscan.com",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * getEvmChain(8217) returns this entry, and the default sort puts it before KlaytnTestnet.
         */
        val Klaytn = ChainInfo(
            id = 8217L,
            name = "Klaytn",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/klaytn/native.png",
            fullname = "Klaytn Mainnet",
            network = "Mainnet",
            website = "https://www.klaytn.com",
            nativeCurrency = NativeCurrency(
                name = "Klaytn",
                symbol = "KLAY",
                decimals = 18
            ),
            rpcUrl = "https://cypress.fandom.finance/archive",
            blockExplorerUrl = "https://scope.klaytn.com",
            features = null,
            faucetUrl = null
        )

        /**
         * Base is not in the default list, so although it is a mainnet it comes after every listed
         * entry. No unlisted name sorts lower than "Base" by compareTo, so it opens the unlisted
         * group, ahead of "Celo".
         */
        val Base = ChainInfo(
            id = 8453L,
            name = "Base",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/base/native.png",
            fullname = "Base Mainnet",
            network = "Mainnet",
            website = "https://base.org",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://developer-access-mainnet.base.org",
            blockExplorerUrl = "https://basescan.org",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Follows Gnosis in the default sort. getChain(10200, "gnosis") finds it under
         * "gnosis-10200".
         */
        val GnosisTestnet = ChainInfo(
            id = 10200L,
            name = "Gnosis",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/gnosis/native.png",
            fullname = "Gnosis Testnet",
            network = "Testnet",
            website = "https://docs.gnosischain.com",
            nativeCurrency = NativeCurrency(
                name = "Gnosis",
                symbol = "XDAI",
                decimals = 18
            ),
            rpcUrl = "https://optimism.gnosischain.com",
            blockExplorerUrl = "https://blockscout.com/gnosis/chiado",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://gnosisfaucet.com"
        )

        /**
         * The only zkMeta entry. Its lowercase first letter places it after all uppercase-initial
         * unlisted names, and "zkMeta" precedes "zkSync" because 'M' (77) is less than 'S' (83).
         */
        val zkMetaTestnet = ChainInfo(
            id = 12009L,
            name = "zkMeta",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/zkmeta/native.png",
            fullname = "zkMeta Testnet",
            network = "Testnet",
            website = "https://satoshichain.net",
            nativeCurrency = NativeCurrency(
                name = "IDE",
                symbol = "IDE",
                decimals = 18
            ),
            rpcUrl = "https://pre-alpha-zkrollup-rpc.opside.network/era7",
            blockExplorerUrl = "https://era7.zkevm.opside.info",
            features = null,
            faucetUrl = null
        )

        /**
         * The only ReadON entry. features and faucetUrl are both null, so isEIP1559Supported
         * returns false and callers reading faucetUrl get null.
         */
        val ReadONTestnet = ChainInfo(
            id = 12015L,
            name = "ReadON",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/readon/native.png",
            fullname = "ReadON Testnet",
            network = "Testnet",
            website = "https://opside.network",
            nativeCurrency = NativeCurrency(
                name = "READ",
                symbol = "READ",
                decimals = 18
            ),
            rpcUrl = "https://pre-alpha-zkrollup-rpc.opside.network/readon-content-test-chain",
            blockExplorerUrl = "https://readon-content-test-chain.zkevm.opside.info",
            features = null,
            faucetUrl = null
        )

        /**
         * The mainnet of the MAPProtocol name. In the default sort, the check on f1.isMainnet
         * returns -1, so this entry precedes MAPProtocolTestnet.
         */
        val MAPProtocol = ChainInfo(
            id = 22776L,
            name = "MAPProtocol",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/mapprotocol/native.png",
            fullname = "MAP Protocol",
            network = "Mainnet",
            website = "https://maplabs.io",
            nativeCurrency = NativeCurrency(
                name = "MAPO",
                symbol = "MAPO",
                decimals = 18
            ),
            rpcUrl = "https://rpc.maplabs.io",
            blockExplorerUrl = "https://mapscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Stored as "arbitrum-42161". Arbitrum ranks 10 in the default list, so the three Arbitrum
         * entries follow Fantom (9) and precede Harmony (11).
         */
        val ArbitrumOne = ChainInfo(
            id = 42161L,
            name = "Arbitrum",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/arbitrum/native.png",
            fullname = "Arbitrum One",
            network = "Mainnet",
            website = "https://arbitrum.io",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://arb1.arbitrum.io/rpc",
            blockExplorerUrl = "https://arbiscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * getChain(42170, "Arbitrum") returns this entry. ArbitrumGoerli, the only non-mainnet of
         * the three Arbitrum entries, sorts after it.
         */
        val ArbitrumNova = ChainInfo(
            id = 42170L,
            name = "Arbitrum",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/arbitrum/native.png",
            fullname = "Arbitrum Nova",
            network = "Mainnet",
            website = "https://arbitrum.io",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://nova.arbitrum.io/rpc",
            blockExplorerUrl = "https://nova.arbiscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Unlisted. "Celo" sorts after "Base" and before "Combo" by compareTo, and this mainnet
         * precedes CeloTestnet.
         */
        val Celo = ChainInfo(
            id = 42220L,
            name = "Celo",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/celo/native.png",
            fullname = "Celo Mainnet",
            network = "Mainnet",
            website = "https://docs.celo.org",
            nativeCurrency = NativeCurrency(
                name = "Celo",
                symbol = "CELO",
                decimals = 18
            ),
            rpcUrl = "https://rpc.ankr.com/celo",
            blockExplorerUrl = "https://explorer.celo.org/mainnet",
            features = null,
            faucetUrl = null
        )

        /**
         * Comes before OasisEmerald in the map but after it in the default sort, since only
         * OasisEmerald has network "Mainnet".
         */
        val OasisEmeraldTestnet = ChainInfo(
            id = 42261L,
            name = "OasisEmerald",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/oasisemerald/native.png",
            fullname = "OasisEmerald Testnet",
            network = "Testnet",
            website = "https://docs.oasis.io/dapp/emerald",
            nativeCurrency = NativeCurrency(
                name = "OasisEmerald",
                symbol = "ROSE",
                decimals = 18
            ),
            rpcUrl = "https://testnet.emerald.oasis.dev",
            blockExplorerUrl = "https://testnet.explorer.emerald.oasis.dev",
            features = null,
            faucetUrl = "https://faucet.testnet.oasis.dev"
        )

        /**
         * getEvmChain(42262) returns this entry, while id 42261 finds OasisEmeraldTestnet instead.
         */
        val OasisEmerald = ChainInfo(
            id = 42262L,
            name = "OasisEmerald",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/oasisemerald/native.png",
            fullname = "OasisEmerald Mainnet",
            network = "Mainnet",
            website = "https://docs.oasis.io/dapp/emerald",
            nativeCurrency = NativeCurrency(
                name = "OasisEmerald",
                symbol = "ROSE",
                decimals = 18
            ),
            rpcUrl = "https://emerald.oasis.dev",
            blockExplorerUrl = "https://explorer.emerald.oasis.dev",
            features = null,
            faucetUrl = null
        )

        /**
         * Avalanche ranks 5 in the default list. This testnet follows Avalanche and precedes both
         * Moonbeam entries.
         */
        val AvalancheTestnet = ChainInfo(
            id = 43113L,
            name = "Avalanche",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/avalanche/native.png",
            fullname = "Avalanche Testnet",
            network = "Testnet",
            website = "https://cchain.explorer.avax-test.network",
            nativeCurrency = NativeCurrency(
                name = "AVAX",
                symbol = "AVAX",
                decimals = 18
            ),
            rpcUrl = "https://api.avax-test.network/ext/bc/C/rpc",
            blockExplorerUrl = "https://testnet.snowtrace.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://faucet.avax.network"
        )

        /**
         * Both Avalanche entries declare EIP1559, so isEIP1559Supported is true for each. In the
         * default sort this mainnet goes before AvalancheTestnet.
         */
        val Avalanche = ChainInfo(
            id = 43114L,
            name = "Avalanche",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/avalanche/native.png",
            fullname = "Avalanche Mainnet",
            network = "Mainnet",
            website = "https://www.avax.network",
            nativeCurrency = NativeCurrency(
                name = "AVAX",
                symbol = "AVAX",
                decimals = 18
            ),
            rpcUrl = "https://api.avax.network/ext/bc/C/rpc",
            blockExplorerUrl = "https://snowtrace.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * getChain(44787, "Celo") returns this entry, and in the default sort it follows Celo.
         */
        val CeloTestnet = ChainInfo(
            id = 44787L,
            name = "Celo",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/celo/native.png",
            fullname = "Celo Testnet",
            network = "Testnet",
            website = "https://docs.celo.org",
            nativeCurrency = NativeCurrency(
                name = "Celo",
                symbol = "CELO",
                decimals = 18
            ),
            rpcUrl = "https://alfajores-forno.celo-testnet.org",
            blockExplorerUrl = "https://explorer.celo.org/alfajores",
            features = null,
            faucetUrl = " https://celo.org/developers/faucet"
        )

        /**
         * Network "Sepolia" makes isMainnet false, so PGN (id 424) precedes it in the default
         * sort.
         */
        val PGNSepolia = ChainInfo(
            id = 58008L,
            name = "PGN",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/pgn/native.png",
            fullname = "PGN Sepolia",
            network = "Sepolia",
            website = "https://publicgoods.network",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://sepolia.publicgoods.network",
            blockExplorerUrl = "https://explorer.sepolia.publicgoods.network",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Comes before Linea in the map but after it in the default sort, because its network is
         * "Goerli".
         */
        val LineaGoerli = ChainInfo(
            id = 59140L,
            name = "Linea",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/linea/native.png",
            fullname = "Linea Goerli",
            network = "Goerli",
            website = "https://linea.build",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://rpc.goerli.linea.build",
            blockExplorerUrl = "https://goerli.lineascan.build",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://faucet.goerli.linea.build"
        )

        /**
         * The Linea mainnet, which is unlisted. getChain(59144, "Linea") finds it under
         * "linea-59144".
         */
        val Linea = ChainInfo(
            id = 59144L,
            name = "Linea",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/linea/native.png",
            fullname = "Linea Mainnet",
            network = "Mainnet",
            website = "https://linea.build",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://linea-mainnet.infura.io/v3/INFURA_PROJECT_ID",
            blockExplorerUrl = "https://explorer.linea.build",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Network "Mumbai" makes isMainnet false, so Polygon precedes this entry. getChain(80001,
         * "polygon") returns it.
         */
        val PolygonMumbai = ChainInfo(
            id = 80001L,
            name = "Polygon",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/polygon/native.png",
            fullname = "Polygon Mumbai",
            network = "Mumbai",
            website = "https://polygon.technology",
            nativeCurrency = NativeCurrency(
                name = "MATIC",
                symbol = "MATIC",
                decimals = 18
            ),
            rpcUrl = "https://matic-mumbai.chainstacklabs.com",
            blockExplorerUrl = "https://mumbai.polygonscan.com",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://faucet.polygon.technology"
        )

        /**
         * Follows Base in the default sort, so the two Base entries open the unlisted group.
         */
        val BaseGoerli = ChainInfo(
            id = 84531L,
            name = "Base",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/base/native.png",
            fullname = "Base Goerli",
            network = "Goerli",
            website = "https://base.org",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://base-goerli.public.blastapi.io",
            blockExplorerUrl = "https://goerli.basescan.org",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://bridge.base.org/deposit"
        )

        /**
         * The only Combo entry. features is null, so isEIP1559Supported is false. Its
         * nativeCurrency carries the same name and symbol as BNBChain's.
         */
        val ComboTestnet = ChainInfo(
            id = 91715L,
            name = "Combo",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/combo/native.png",
            fullname = "Combo Testnet",
            network = "Testnet",
            website = "https://docs.combonetwork.io",
            nativeCurrency = NativeCurrency(
                name = "BNB",
                symbol = "BNB",
                decimals = 18
            ),
            rpcUrl = "https://test-rpc.combonetwork.io",
            blockExplorerUrl = "https://combotrace-testnet.nodereal.io",
            features = null,
            faucetUrl = null
        )

        /**
         * The only Taiko entry. It declares EIP1559, and among unlisted names it sorts between
         * "Scroll" and "ThunderCore".
         */
        val TaikoTestnet = ChainInfo(
            id = 167005L,
            name = "Taiko",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/taiko/native.png",
            fullname = "Taiko Testnet",
            network = "Testnet",
            website = "https://taiko.xyz",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://rpc.test.taiko.xyz",
            blockExplorerUrl = "https://explorer.test.taiko.xyz",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://bridge.test.taiko.xyz"
        )

        /**
         * PlatON ranks 15 in the default list, after KCC and before Tron. This mainnet precedes
         * PlatONTestnet.
         */
        val PlatON = ChainInfo(
            id = 210425L,
            name = "PlatON",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/platon/native.png",
            fullname = "PlatON Mainnet",
            network = "Mainnet",
            website = "https://www.platon.network",
            nativeCurrency = NativeCurrency(
                name = "LAT",
                symbol = "LAT",
                decimals = 18
            ),
            rpcUrl = "https://openapi2.platon.network/rpc",
            blockExplorerUrl = "https://scan.platon.network",
            features = null,
            faucetUrl = null
        )

        /**
         * The only non-mainnet Arbitrum entry, and its currency symbol differs from the one on the
         * two Arbitrum mainnets. Network "Goerli" places it after ArbitrumOne and ArbitrumNova.
         */
        val ArbitrumGoerli = ChainInfo(
            id = 421613L,
            name = "Arbitrum",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/arbitrum/native.png",
            fullname = "Arbitrum Goerli",
            network = "Goerli",
            website = "https://arbitrum.io",
            nativeCurrency = NativeCurrency(
                name = "Arbitrum Gorli Ether",
                symbol = "AGOR",
                decimals = 18
            ),
            rpcUrl = "https://goerli-rollup.arbitrum.io/rpc",
            blockExplorerUrl = "https://goerli.arbiscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://faucet.triangleplatform.com/arbitrum/goerli"
        )

        /**
         * The only Scroll entry. features and faucetUrl are both null, so isEIP1559Supported is
         * false.
         */
        val ScrollAlphaTestnet = ChainInfo(
            id = 534353L,
            name = "Scroll",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/scroll/native.png",
            fullname = "Scroll Alpha Testnet",
            network = "Testnet",
            website = "https://scroll.io",
            nativeCurrency = NativeCurrency(
                name = "Scroll",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://alpha-rpc.scroll.io/l2",
            blockExplorerUrl = "https://blockscout.scroll.io",
            features = null,
            faucetUrl = null
        )

        /**
         * getChain(2206132, "PlatON") returns this entry. In the default sort it follows PlatON
         * and precedes the Tron entries.
         */
        val PlatONTestnet = ChainInfo(
            id = 2206132L,
            name = "PlatON",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/platon/native.png",
            fullname = "PlatON Testnet",
            network = "Testnet",
            website = "https://www.platon.network",
            nativeCurrency = NativeCurrency(
                name = "LAT",
                symbol = "LAT",
                decimals = 18
            ),
            rpcUrl = "https://devnetopenapi2.platon.network/rpc",
            blockExplorerUrl = "https://devnet2scan.platon.network",
            features = null,
            faucetUrl = "https://devnet2faucet.platon.network/faucet"
        )

        /**
         * The only Manta entry. It is unlisted and sorts before Mantle by name.
         */
        val MantaTestnet = ChainInfo(
            id = 3441005L,
            name = "Manta",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/manta/native.png",
            fullname = "Manta Testnet",
            network = "Testnet",
            website = "https://manta.network",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://manta-testnet.calderachain.xyz/http",
            blockExplorerUrl = "https://pacific-explorer.manta.network",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://pacific-info.manta.network"
        )

        /**
         * The Zora mainnet, which is unlisted. It precedes ZoraGoerli in the default sort although
         * its id, 7777777, is much larger.
         */
        val Zora = ChainInfo(
            id = 7777777L,
            name = "Zora",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/zora/native.png",
            fullname = "Zora Mainnet",
            network = "Mainnet",
            website = "https://zora.energy",
            nativeCurrency = NativeCurrency(
                name = "ETH",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://rpc.zora.energy",
            blockExplorerUrl = "https://explorer.zora.energy",
            features = listOf(Feature("EIP1559")),
            faucetUrl = null
        )

        /**
         * Network "Sepolia" keeps isMainnet false. It ties with EthereumGoerli, so map order puts
         * Goerli directly after Ethereum and this entry last of the three.
         */
        val EthereumSepolia = ChainInfo(
            id = 11155111L,
            name = "Ethereum",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/ethereum/native.png",
            fullname = "Ethereum Sepolia",
            network = "Sepolia",
            website = "https://sepolia.otterscan.io",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://eth-sepolia.g.alchemy.com/v2/demo",
            blockExplorerUrl = "https://sepolia.etherscan.io",
            features = listOf(Feature("EIP1559")),
            faucetUrl = "https://faucet.quicknode.com/drip"
        )

        /**
         * The literal 728126428 has no L suffix but is typed as Long because the parameter is
         * Long. chainType is "evm", so getEvmChain(728126428) returns this entry and isEvmChain is
         * true, while isSupportWalletConnect is false only because of the name. decimals is 6.
         * "Tron" ranks 16, last in the default list.
         */
        val Tron = ChainInfo(
            id = 728126428,
            name = "Tron",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/tron/native.png",
            fullname = "Tron Mainnet",
            network = "Mainnet",
            website = "https://tron.network",
            nativeCurrency = NativeCurrency(
                name = "TRX",
                symbol = "TRX",
                decimals = 6
            ),
            rpcUrl = "https://api.trongrid.io",
            blockExplorerUrl = "https://tronscan.io",
            features = null,
            faucetUrl = null
        )

        /**
         * Aurora ranks 12 in the default list, after Harmony (11) and before Optimism (13).
         */
        val Aurora = ChainInfo(
            id = 1313161554L,
            name = "Aurora",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/aurora/native.png",
            fullname = "Aurora Mainnet",
            network = "Mainnet",
            website = "https://aurora.dev",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://mainnet.aurora.dev",
            blockExplorerUrl = "https://explorer.aurora.dev",
            features = null,
            faucetUrl = null
        )

        /**
         * Its id differs from Aurora's by one. getEvmChain(1313161555) returns this entry.
         */
        val AuroraTestnet = ChainInfo(
            id = 1313161555L,
            name = "Aurora",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/aurora/native.png",
            fullname = "Aurora Testnet",
            network = "Testnet",
            website = "https://aurora.dev",
            nativeCurrency = NativeCurrency(
                name = "Ether",
                symbol = "ETH",
                decimals = 18
            ),
            rpcUrl = "https://testnet.aurora.dev",
            blockExplorerUrl = "https://explorer.testnet.aurora.dev",
            features = null,
            faucetUrl = "https://aurora.dev/faucet"
        )

        /**
         * The name is "Nebula", so the key is "nebula-1482601649". getChain must be called with
         * "Nebula" in some casing, not "SKALENebula". The id literal fits an Int and becomes Long
         * through the parameter type.
         */
        val SKALENebula = ChainInfo(
            id = 1482601649,
            name = "Nebula",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/nebula/native.png",
            fullname = "SKALE Nebula",
            network = "Mainnet",
            website = "https://mainnet.skalenodes.com",
            nativeCurrency = NativeCurrency(
                name = "sFUEL",
                symbol = "sFUEL",
                decimals = 18
            ),
            rpcUrl = "https://mainnet.skalenodes.com/v1/green-giddy-denebola",
            blockExplorerUrl = "https://green-giddy-denebola.explorer.mainnet.skalenodes.com",
            features = null,
            faucetUrl = null
        )

        /**
         * Harmony ranks 11 in the default list. This mainnet precedes HarmonyTestnet.
         */
        val Harmony = ChainInfo(
            id = 1666600000,
            name = "Harmony",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/harmony/native.png",
            fullname = "Harmony Mainnet",
            network = "Mainnet",
            website = "https://www.harmony.one",
            nativeCurrency = NativeCurrency(
                name = "ONE",
                symbol = "ONE",
                decimals = 18
            ),
            rpcUrl = "https://api.harmony.one",
            blockExplorerUrl = "https://explorer.harmony.one",
            features = null,
            faucetUrl = null
        )

        /**
         * getChain(1666700000, "Harmony") returns this entry, and in the default sort it follows
         * Harmony.
         */
        val HarmonyTestnet = ChainInfo(
            id = 1666700000,
            name = "Harmony",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/harmony/native.png",
            fullname = "Harmony Testnet",
            network = "Testnet",
            website = "https://www.harmony.one",
            nativeCurrency = NativeCurrency(
                name = "ONE",
                symbol = "ONE",
                decimals = 18
            ),
            rpcUrl = "https://api.s0.b.hmny.io",
            blockExplorerUrl = "https://explorer.pops.one",
            features = null,
            faucetUrl = "https://faucet.pops.one"
        )

        /**
         * The id 2494104990 exceeds Int's maximum of 2147483647, so the literal is a Long on its
         * own. Network "Shasta" makes isMainnet false. It ties with TronNile in the default sort,
         * so map order keeps it ahead.
         */
        val TronShasta = ChainInfo(
            id = 2494104990,
            name = "Tron",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/tron/native.png",
            fullname = "Tron Shasta",
            network = "Shasta",
            website = "https://www.trongrid.io/shasta",
            nativeCurrency = NativeCurrency(
                name = "TRX",
                symbol = "TRX",
                decimals = 6
            ),
            rpcUrl = "https://api.shasta.trongrid.io",
            blockExplorerUrl = "https://shasta.tronscan.org",
            features = null,
            faucetUrl = null
        )

        /**
         * Last in the map and, as a non-mainnet of the last listed name, last among listed chains
         * in the default sort. getEvmChain(3448148188) finds it because chainType is "evm".
         */
        val TronNile = ChainInfo(
            id = 3448148188,
            name = "Tron",
            chainType = "evm",
            icon = "https://static.particle.network/token-list/tron/native.png",
            fullname = "Tron Nile",
            network = "Nile",
            website = "https://nileex.io",
            nativeCurrency = NativeCurrency(
                name = "TRX",
                symbol = "TRX",
                decimals = 6
            ),
            rpcUrl = "https://nile.trongrid.io",
            blockExplorerUrl = "https://nile.tronscan.org",
            features = null,
            faucetUrl = "https://nileex.io/join/getJoinPage"
        )

        /**
         * mapOf keeps insertion order, so values and the find calls below visit entries as
         * written, and getAllChains falls back on that order when its comparator returns 0. Keys
         * use the lowercased-name, hyphen, id form that getChain builds, so an entry stored under
         * another spelling could be reached only by scanning values. If a key were repeated, the
         * later pair's value would replace the earlier one.
         */
        val ParticleChains: Map<String, ChainInfo> = mapOf(
            "ethereum-1" to Ethereum,
            "ethereum-5" to EthereumGoerli,
            "optimism-10" to Optimism,
            "thundercore-18" to ThunderCoreTestnet,
            "cronos-25" to Cronos,
            "bsc-56" to BNBChain,
            "okc-65" to OKTCTestnet,
            "okc-66" to OKTC,
            "confluxespace-71" to ConfluxeSpaceTestnet,
            "bsc-97" to BNBChainTestnet,
            "gnosis-100" to Gnosis,
            "solana-101" to Solana,
            "solana-102" to SolanaTestnet,
            "solana-103" to SolanaDevnet,
            "thundercore-108" to ThunderCore,
            "heco-128" to Heco,
            "polygon-137" to Polygon,
            "okbc-195" to OKBCTestnet,
            "mapprotocol-212" to MAPProtocolTestnet,
            "fantom-250" to Fantom,
            "zksync-280" to zkSyncEraTestnet,
            "kcc-321" to KCC,
            "kcc-322" to KCCTestnet,
            "zksync-324" to zkSyncEra,
            "cronos-338" to CronosTestnet,
            "optimism-420" to OptimismGoerli,
            "pgn-424" to PGN,
            "metis-599" to MetisGoerli,
            "zora-999" to ZoraGoerli,
            "klaytn-1001" to KlaytnTestnet,
            "confluxespace-1030" to ConfluxeSpace,
            "metis-1088" to Metis,
            "polygonzkevm-1101" to PolygonzkEVM,
            "moonbeam-1284" to Moonbeam,
            "moonriver-1285" to Moonriver,
            "moonbeam-1287" to MoonbeamTestnet,
            "polygonzkevm-1442" to PolygonzkEVMTestnet,
            "fantom-4002" to FantomTestnet,
            "mantle-5000" to Mantle,
            "mantle-5001" to MantleTestnet,
            "opbnb-5611" to opBNBTestnet,
            "klaytn-8217" to Klaytn,
            "base-8453" to Base,
            "gnosis-10200" to GnosisTestnet,
            "zkmeta-12009" to zkMetaTestnet,
            "readon-12015" to ReadONTestnet,
            "mapprotocol-22776" to MAPProtocol,
            "arbitrum-42161" to ArbitrumOne,
            "arbitrum-42170" to ArbitrumNova,
            "celo-42220" to Celo,
            "oasisemerald-42261" to OasisEmeraldTestnet,
            "oasisemerald-42262" to OasisEmerald,
            "avalanche-43113" to AvalancheTestnet,
            "avalanche-43114" to Avalanche,
            "celo-44787" to CeloTestnet,
            "pgn-58008" to PGNSepolia,
            "linea-59140" to LineaGoerli,
            "linea-59144" to Linea,
            "polygon-80001" to PolygonMumbai,
            "base-84531" to BaseGoerli,
            "combo-91715" to ComboTestnet,
            "taiko-167005" to TaikoTestnet,
            "platon-210425" to PlatON,
            "arbitrum-421613" to ArbitrumGoerli,
            "scroll-534353" to ScrollAlphaTestnet,
            "platon-2206132" to PlatONTestnet,
            "manta-3441005" to MantaTestnet,
            "zora-7777777" to Zora,
            "ethereum-11155111" to EthereumSepolia,
            "tron-728126428" to Tron,
            "aurora-1313161554" to Aurora,
            "aurora-1313161555" to AuroraTestnet,
            "nebula-1482601649" to SKALENebula,
            "harmony-1666600000" to Harmony,
            "harmony-1666700000" to HarmonyTestnet,
            "tron-2494104990" to TronShasta,
            "tron-3448148188" to TronNile,
        )

        @JvmStatic
        fun getAllChains(comparator: Comparator<ChainInfo>? = null): List<ChainInfo> {
            // Null selects the built-in order. Any non-null comparator skips this block and is
            // used unchanged at the end.
            if (comparator == null) {
                // The entries are matched against ChainInfo.name exactly and case-sensitively, and
                // a name's index is its rank: Solana ranks 0 and Tron ranks 16. This list is
                // rebuilt on every call.
                val isMainnetFirstChains =
                    listOf(
                        "Solana",
                        "Ethereum",
                        "BSC",
                        "opBNB",
                        "Polygon",
                        "Avalanche",
                        "Moonbeam",
                        "Moonriver",
                        "Heco",
                        "Fantom",
                        "Arbitrum",
                        "Harmony",
                        "Aurora",
                        "Optimism",
                        "KCC",
                        "PlatON",
                        "Tron"
                    )
                // Listed chains come first in list order, each mainnet before its other networks;
                // the remaining chains follow, sorted by name.
                return ParticleChains.values.toList()
                    .sortedWith { f1, f2 ->
                        if (isMainnetFirstChains.contains(f1.name) && isMainnetFirstChains.contains(
                                f2.name
                            )
                        ) {
                            // Both names are listed. When they are equal and f1 is not a mainnet,
                            // f1 goes after a mainnet f2 and ties with another non-mainnet. For
                            // example, EthereumGoerli against Ethereum gives 1, and against
                            // EthereumSepolia gives 0.
                            if (f1.name == f2.name && !f1.isMainnet) {
                                if (f2.isMainnet) {
                                    return@sortedWith 1
                                }
                                // Two non-mainnets of one name tie. Because sortedWith is stable,
                                // they keep their ParticleChains order, such as SolanaTestnet
                                // before SolanaDevnet.
                                return@sortedWith 0
                            } else if (f1.name == f2.name && f2.isMainnet) {
                                // Two mainnets of one listed name compare as equal and keep their
                                // map order, e.g. Arbitrum One before Arbitrum Nova.
                                return@sortedWith 0
                            } else if (isMainnetFirstChains.indexOf(f1.name) > isMainnetFirstChains.indexOf(
                                    f2.name
                                )
                            ) {
                                // For different listed names, the one later in
                                // isMainnetFirstChains goes after. For example, Polygon (index 4)
                                // goes after Ethereum (index 1). An earlier index, or f1 being a
                                // mainnet compared with a non-mainnet of its own name, falls through to
                                // -1 below.
                                return@sortedWith 1
                            }
                        } else {
                            // Reached when at least one name is unlisted; this test picks out an
                            // unlisted f1.
                            if (!isMainnetFirstChains.contains(f1.name)) {
                                // An unlisted f1 against a listed f2 goes after it. For example,
                                // Celo against Avalanche gives 1.
                                if (isMainnetFirstChains.contains(f2.name)) {
                                    return@sortedWith 1
                                }
                                // !== compares references, not text. Every name here comes from a
                                // string literal, and the JVM interns literals, so entries with
                                // the same name text share one reference and go on to the mainnet
                                // checks, while different names are ordered by compareTo.
                                if (f1.name !== f2.name) {
                                    // compareTo orders by UTF-16 code unit, so uppercase initials
                                    // come before lowercase ones: "Base" is less than "Celo", and
                                    // "Zora" is less than "zkMeta".
                                    return@sortedWith (f1.name).compareTo(f2.name)
                                }
                                // For the same unlisted name, a mainnet f1 goes first. For
                                // example, Linea against LineaGoerli gives -1.
                                if (f1.isMainnet) {
                                    return@sortedWith -1
                                } else if (f2.isMainnet) {
                                    // A mainnet f2 puts the non-mainnet f1 after it, e.g.
                                    // MetisGoerli against Metis gives 1.
                                    return@sortedWith 1
                                }
                                // Neither is a mainnet, so fullname breaks the tie with the same
                                // code-unit ordering. Two non-mainnets with equal fullnames tie at
                                // 0 and keep map order.
                                return@sortedWith f1.fullname.compareTo(f2.fullname)
                            }
                            // Only a listed f1 against an unlisted f2 gets here, and f1 goes
                            // first. For example, Tron against Base gives -1.
                            return@sortedWith -1
                        }
                        // This is reached from the listed branch when f1's index is not greater
                        // than f2's, or when f1 is a mainnet sharing the name of non-mainnet f2. In both cases f1
                        // goes first.
                        return@sortedWith -1
                    }
            }
            // With a caller's comparator, the built-in rule is ignored entirely. The list is a
            // fresh copy of the map values, and because sortedWith is stable, entries the
            // comparator ties keep their ParticleChains order.
            return ParticleChains.values.toList().sortedWith(comparator)
        }

        /**
         * Builds the key from the lowercased chainName, a hyphen and chainId, then does an exact
         * map lookup. The name must be ChainInfo.name in any casing, not the constant identifier
         * or the fullname. Kotlin's lowercase() is locale-independent, so the key does not vary
         * with the device locale. Example: getChain(42161, "ARBITRUM") reads "arbitrum-42161" and
         * returns ArbitrumOne, while a wrong id, a wrong name or surrounding spaces give null.
         */
        @JvmStatic
        fun getChain(chainId: Long, chainName: String) =
            ParticleChains["${chainName.lowercase()}-${chainId}"]

        /**
         * Scans the values in map order and returns the first entry whose chainType is "evm" and
         * whose id matches, or null. The Tron entries count as evm here, so getEvmChain(728126428)
         * returns Tron, while a Solana id such as 101 returns null. Each call walks the values one
         * by one.
         */
        @JvmStatic
        fun getEvmChain(chainId: Long) =
            ParticleChains.values.find { it.chainType == "evm" && it.id == chainId }

        /**
         * The same scan as getEvmChain, for chainType "solana". getSolanaChain(101) returns
         * Solana, and an EVM id such as 1 returns null.
         */
        @JvmStatic
        fun getSolanaChain(chainId: Long) =
            ParticleChains.values.find { it.chainType == "solana" && it.id == chainId }
    }
}
