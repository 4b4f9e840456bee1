/*
 * Declares three HTTP calls on the path v1/users/mine/binding/{type}/, where the bindingType
 * argument fills the type segment. createBinding sends a RequestBodies body with a JSON
 * content-type header. deleteBindingWithAuth also sends an Authorization header, and deleteBinding
 * takes only the type.
 */
package com.walletconnect;

public interface BindingApi {
    @uv1("Content-Type: application/json")
    @jd3("v1/users/mine/binding/{type}/")
    Call2<RpcResponse2> createBinding(
            @Path("type")
                    String bindingType,
            @Body RequestBodies body
    );

    @lm0("v1/users/mine/binding/{type}/")
    Call2<RpcResponse2> deleteBindingWithAuth(@ov1("Authorization") String authorization,
                                                   @Path("type") String bindingType
    );

    @lm0("v1/users/mine/binding/{type}/")
    Call2<RpcResponse2> deleteBinding(
            @Path("type") String bindingType
    );
}
