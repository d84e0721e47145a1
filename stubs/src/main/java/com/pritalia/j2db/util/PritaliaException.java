// Stand-in for the platform's exception; the platform is not here.
package com.pritalia.j2db.util;

public class PritaliaException extends Exception
{
}
