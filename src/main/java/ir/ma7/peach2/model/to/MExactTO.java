package ir.ma7.peach2.model.to;

/**
 * A transfer object with created/updated date-times and an order.
 */
public interface MExactTO extends MCreatedDateTime, MUpdateDateTime, MOrder {}
