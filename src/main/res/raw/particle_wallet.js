// The wallet's provider for DApp pages in the DApp browser (DAppBrowserFragment injects it and then
// calls particlewallet.initialize). window.ethereum and window.solana send each request to the app
// through the "_particle_" bridge (WebAppInterface.postRequest); the app answers through
// window[network].postResponse(json), with {id, payload: {result, error}}.
(function () {
    if (window.particlewallet) return;
    var nextId = 1;

    function provider(network) {
        var pending = {};
        var listeners = {};
        var self = {
            isParticleNetwork: true,
            chainId: null,
            request: function (args) {
                return new Promise(function (resolve, reject) {
                    var id = String(nextId++);
                    pending[id] = { resolve: resolve, reject: reject };
                    window._particle_.postRequest(JSON.stringify({
                        id: id,
                        network: network,
                        origin: window.location.origin,
                        payload: { method: args.method, params: args.params || [] }
                    }));
                });
            },
            postResponse: function (json) {
                var data = typeof json === 'string' ? JSON.parse(json) : json;
                var call = pending[data.id];
                if (!call) return;
                delete pending[data.id];
                var payload = data.payload || {};
                if (payload.error) {
                    var error = new Error(payload.error.message);
                    error.code = payload.error.code;
                    call.reject(error);
                } else {
                    call.resolve(payload.result);
                }
            },
            on: function (event, handler) {
                (listeners[event] = listeners[event] || []).push(handler);
                return self;
            },
            removeListener: function (event, handler) {
                listeners[event] = (listeners[event] || []).filter(function (h) { return h !== handler; });
                return self;
            },
            emit: function (event, value) {
                (listeners[event] || []).forEach(function (h) { h(value); });
            },
            onChainChanged: function (chainId) {
                self.chainId = chainId;
                self.emit('chainChanged', chainId);
            },
            enable: function () {
                return self.request({ method: 'eth_requestAccounts' });
            },
            connect: function () {
                return self.request({ method: 'sol_connect' }).then(function (result) {
                    self.publicKey = result && result.publicKey;
                    self.isConnected = true;
                    self.emit('connect', self.publicKey);
                    return result;
                });
            },
            disconnect: function () {
                return self.request({ method: 'sol_disconnect' }).then(function () {
                    self.isConnected = false;
                    self.emit('disconnect');
                });
            }
        };
        return self;
    }

    window.ethereum = provider('ethereum');
    window.solana = provider('solana');
    window.particlewallet = {
        initialize: function (options) {
            var chainId = '0x' + Number(options.config.chainId).toString(16);
            window.ethereum.chainId = chainId;
            window.solana.chainId = chainId;
            window.particlewallet.options = options;
        }
    };
})();
