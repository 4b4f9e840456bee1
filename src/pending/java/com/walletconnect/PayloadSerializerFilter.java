/*
 * Serves two roles: as a Mapper it writes a ServiceHolder into a byte array through the shared
 * Serializers instance, and as a Matcher it passes only SessionEvent.Done events; formatMessage
 * just joins a prefix, a type and a suffix.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PayloadSerializerFilter implements Matcher, Mapper {

    public static String formatMessage(String str, Class type, String str2) {
        return new StringBuilder(str).append(type).append(str2).toString();
    }
    
    @Override
    public Object apply(Object t) {
        // 获取服务持有者
        ServiceHolder holder = (ServiceHolder) t;
        
        // 空值检查
        holder.getClass();
        
        // 从序列化器中获取对象实例
        Serializer serializer = Serializers.INSTANCE;
        serializer.getClass();
        
        // 创建字节数组输出流
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        
        // An IOException is ignored, so the result holds whatever bytes were written before the
        // failure, possibly none.
        try {
            // 将服务持有者序列化写入字节数组输出流
            serializer.write(stream, holder);
        } catch (IOException e) {
        }
        
        return stream.toByteArray();
    }

    @Override
    public boolean test(Object value) {
        // 将数据转换为SessionEvent类型
        SessionEvent event = (SessionEvent) value;
        
        // 检查接收到的事件是否为Done类型
        Intrinsics.checkNotNullParameter(event, "it");
        return event instanceof SessionEvent.Done;
    }
}
