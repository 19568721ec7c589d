/*
 * Empty model class with no fields or methods, so instances carry no state.
 */
package cn.com.a1049.bentu.Mine.Model;

public class TicketActivityModel {
}
