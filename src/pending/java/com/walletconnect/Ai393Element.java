/*
 * Builds one element string from the bitmap's values. It needs a size of at least 48, writes the
 * fixed part with appendFixed(call, 8), then "(393", getValue(48, 2) and ")", then getValue(50,
 * 10) padded to three digits, then the string read from 60 onward.
 */
package com.walletconnect;

// 定义一个名为Ai393Element的类，继承BaseSource类
public final class Ai393Element extends BaseSource {

    // 构造函数，初始化Ai393Element对象
    public Ai393Element(BinaryBitmap2 bitmap2) {
        super(bitmap2); // 调用BaseSource类的构造函数
    }

    // 重写父类的decode方法，解析数据
    @Override
    public final String decode() throws NotFoundException, PreallocatedException {
        // 如果位图大小小于48，抛出NotFoundException
        if (((BinaryBitmap2) this.bitmap).size < 48) {
            throw NotFoundException.INSTANCE;
        }
        // 创建一个StringBuilder对象，用于拼接字符串
        StringBuilder call = new StringBuilder();
        // 追加固定部分
        appendFixed(call, 8);
        // 调用valueSource的getValue方法获取值2的数值
        int value2 = ((ValueSource) this.valueSource).getValue(48, 2);
        // 将数值追加到StringBuilder对象
        call.append("(393");
        call.append(value2);
        call.append(')');
        // 调用valueSource的getValue方法获取值3的数值
        int value3 = ((ValueSource) this.valueSource).getValue(50, 10);
        // 如果值3小于100，则在字符串后面添加0
        if (value3 / 100 == 0) {
            call.append('0');
        }
        // 如果值3小于10，则再添加一个0
        if (value3 / 10 == 0) {
            call.append('0');
        }

        // 追加值3和位置60开始的字符串，返回拼接后的字符串
        return call.append(value3).append(((ValueSource) this.valueSource).getString(60, null).value).toString();
    }
}
