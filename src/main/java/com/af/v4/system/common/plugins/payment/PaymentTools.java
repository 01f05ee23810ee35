package com.af.v4.system.common.plugins.payment;

import com.af.v4.system.common.plugins.date.DateTools;

import java.util.concurrent.atomic.AtomicInteger;

public class PaymentTools {
    // 计数器：用于生成订单号中的序号部分
    private static final AtomicInteger COUNTER = new AtomicInteger(0);
    private static final int MAX_COUNTER = 99999;

    /**
     * 生成支付订单号
     *
     * @param length 订单号长度，范围在 20 到 30 位之间
     * @return 支付订单号
     */
    public String generateOrderNumber(int length) {
        // 订单号长度限制在20到30位之间
        if (length < 20 || length > 30) {
            throw new IllegalArgumentException("订单号长度必须在 20 到 30 位之间！");
        }

        StringBuilder orderNumber = new StringBuilder();
        orderNumber.append("SN");

        // 生成时间戳部分，精确到毫秒
        String timestamp = DateTools.getNow("yyyyMMddHHmmssSSS");
        orderNumber.append(timestamp);

        // 生成计数器部分，超过上限后从0重新开始
        int counterValue = COUNTER.getAndUpdate(value -> value >= MAX_COUNTER ? 0 : value + 1);
        // getAndUpdate above already restarts the counter at 0 after 99999, so counterValue never
        // exceeds MAX_COUNTER and this reset no longer runs.
        if (counterValue > MAX_COUNTER) {
            COUNTER.set(0);
            counterValue = COUNTER.getAndIncrement();
        }

        // 计数器部分补齐到固定长度5位
        String counterString = String.format("%05d", counterValue);
        orderNumber.append(counterString);

        // 随机数填充部分，确保订单号长度达到指定长度
        int remainingLength = length - orderNumber.length();
        if (remainingLength > 0) {
            String randomString = generateRandomDigits(remainingLength);
            orderNumber.append(randomString);
        }

        return orderNumber.toString();
    }

    /**
     * 生成指定长度的随机纯数字
     *
     * @param length 指定的随机数字长度
     * @return 随机数字字符串
     */
    public String generateRandomDigits(int length) {
        StringBuilder randomDigits = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Math.random() is below 1.0, so the cast never yields 10.
            int randomDigit = (int) (Math.random() * 10); // 生成0到9的随机数字
            randomDigits.append(randomDigit);
        }
        return randomDigits.toString();
    }

    /**
     * 生成带前缀的订单号
     *
     * @param length 订单号总长度（含前缀）
     * @param prefix 开头的特殊字符，如 "P" 或 "DN"
     * @return 支付订单号
     */
    public String generateRandomDigits(int length, String prefix) {
        StringBuilder randomDigits = new StringBuilder();

        // The prefix must not be null. If it is at least as long as length, no digits are added
        // and the prefix is returned alone.
        for (int i = 0; i < length - prefix.length(); i++) {
            int randomDigit = (int) (Math.random() * 10); // 生成0到9的随机数字
            randomDigits.append(randomDigit);
        }

        return prefix + randomDigits.toString();
    }

}
