package com.walletconnect;

// 定义了一个名为 Ean8Reader 的最终类，继承自 OneDReader2 类
public final class Ean8Reader extends OneDReader2 {

    // 声明一个整型数组 decodeMiddleCounters，并初始化一个包含四个元素的数组 [0, 0, 0, 0]
    public final int[] decodeMiddleCounters = {0, 0, 0, 0};

    // 重写 OneDReader2 类的 decodeMiddle 方法，该方法用于解码 EAN-8 码的中间部分
    @Override
    public final int decodeMiddle(BinaryBitmap2 row, int[] startRange, StringBuilder resultString)
            throws NotFoundException {
        // 获取 decodeMiddleCounters 数组
        int[] counters = decodeMiddleCounters;
        // 将数组中的所有元素初始化为 0
        counters[0] = 0;
        // Calls on this instance share the counters array, so it is reset on every call.
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        // 获取二进制位图的大小
        int end = row.size;
        // 设置 rowOffset 为 EAN-8 码起始位置的右侧
        int rowOffset = startRange[1];

        // 声明存储解码结果的整型变量 bestMatch
        int bestMatch;
        // 循环解码左侧数字
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            // 解码左侧数字并将其转换为字符，然后添加到解码结果中
            bestMatch = OneDReader2.decodeDigit(row, counters, rowOffset, OneDReader2.PATTERNS);
            // Each left digit appends one character, e.g. bestMatch 7 appends '7'. The loop ends
            // early if rowOffset reaches end, giving fewer than four digits.
            resultString.append((char) ('0' + bestMatch));
            // 更新 rowOffset
            for (int counter : counters) {
                // This moves past the digit by the sum of its four widths, e.g. 3, 2, 1 and 1 move
                // 7.
                rowOffset += counter;
            }
        }

        // 查找中间守卫条纹模式
        int[] middleRange = OneDReader2.findGuardPattern(row, rowOffset, true,
                OneDReader2.MIDDLE_PATTERN, new int[5]);
        // Right digits start where the middle guard ends. The int[5] holds the guard's five
        // widths.
        rowOffset = middleRange[1];

        // 循环解码右侧数字
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            // 解码右侧数字并将其转换为字符，然后添加到解码结果中
            bestMatch = OneDReader2.decodeDigit(row, counters, rowOffset, OneDReader2.PATTERNS);
            // The returned offset is where the last right digit ends.
            resultString.append((char) ('0' + bestMatch));
            // 更新 rowOffset
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        // 返回解码过程中 rowOffset 的值
        return rowOffset;
    }

    // 重写 OneDReader2 类的 getBarcodeFormat 方法，返回条形码格式为 EAN-8
    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_8;
    }
}
