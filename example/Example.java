/*
 * Prints one order number and two random digit strings, built from a length and a prefix given as
 * arguments.
 */
import com.af.v4.system.common.plugins.payment.PaymentTools;

/**
 * 示例：按命令行给出的长度和前缀，打印 PaymentTools 三个方法的结果
 */
public class Example {
    public static void main(String[] args) {
        int length = Integer.parseInt(args[0]);
        String prefix = args[1];
        PaymentTools tools = new PaymentTools();
        // The tests show this call throws IllegalArgumentException for lengths outside 20 to 30.
        System.out.println("订单号:     " + tools.generateOrderNumber(length));
        System.out.println("随机数字:   " + tools.generateRandomDigits(length));
        System.out.println("带前缀:     " + tools.generateRandomDigits(length, prefix));
    }
}
