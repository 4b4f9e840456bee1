package com.walletconnect;

/**
 * Finite fields {@code GF(2^n)} of characteristic 2 up to degree 31.
 *
 */
public final class FiniteField
{
    // irreducible polynomial for this field
    public final int polynomial; 
    
    // degree of the field polynomial
    public int degree = 0;
    
    /**
     * Constructs a new finite field of characteristic two which has the
     * specified irreducible polynomial. 
     * 
     * @param encField the field polynomial encoded as four little-endian bytes
     */
    public FiniteField(final byte[] encField)
    {
        if (encField.length != 4) 
        {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
        
        polynomial = (encField[0] & 0xff)
                        | ((encField[1] << 8) & 0xff00)
                        | ((encField[2] << 16) & 0xff0000)
                        | ((encField[3] << 24) & 0xff000000);

        // verify that the polynomial is irreducible
        boolean irreducible = polynomial != 0;

        if (polynomial != 0)
        {  
            int p = polynomial;
            int m = Gf2Polynomials.degree(p) >>> 1; // deg(p)/2
            int v = 2; // v(x)=x
            
            // for i from 1 to deg(p)/2 do
            for (int i = 0; i < m; i++) 
            {
                // v(x) = v(x)^2 mod p(x)
                v = (Gf2Polynomials.modMultiply(v, v, p));
                
                // add x to resulting polynomial
                int w = v ^ 2;
                
                // compute gcd(v(x)+x,p(x))
                int gcd = w;
                for (int r = p; r != 0; )
                {
                    int rem = Gf2Polynomials.remainder(gcd, r);
                    gcd = r;
                    r = rem;
                }
                if (gcd != 1)
                {   
                    // v(x)+x and p(x) are not relatively prime
                    irreducible = false;
                    break;
                }   
            }                
        }

        if (irreducible)
        {
            this.degree = Gf2Polynomials.degree(this.polynomial);
        }
        else
        {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
    }
    
    /*
     * inverse of an element of this field
     */
    public int invert(int a)
    {
        // use group structure (F\{0},*) to compute inverse
        int group_order = (1 << degree) - 2;
        
        if(group_order == 0)
        {
            return 1;
        }
        else if(a == 0) 
        {
            return 0; // 0 has no inverse
        }
        else if(a == 1)
        {
            return 1; // a=a^(-1)=1
        }
        else if(group_order < 0)
        {
            return power(invert(a), -group_order);
        }
        else
        {
            return power(a, group_order);
        }
    }

    // square-and-multiply exponentiation in this field
    private int power(int a, int k)
    {
        int result = 1;
        for (; k != 0; k >>>= 1)
        {
            if ((k & 1) == 1)
            {
                result = multiply(result, a);
            }
            a = multiply(a, a);
        }
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder ret = new StringBuilder("Finite Field GF(2^"+degree+") = "+"GF(2)[X]/<");

        if (polynomial == 0)
        {
            ret.append("0");
        }
        else
        {
            byte bit = (byte)(polynomial & 1);
            
            if (bit == 1)
            {
                ret.append("1");
            }
            
            int p = polynomial >>> 1;
            
            int i = 1;
          
            while (p != 0)
            {
                bit = (byte)(p & 1);
                if (bit == 1)
                {
                    ret.append("+x^").append(i);
                }
                p = p >>> 1;
                i++;
            } 
        }
        ret.append("> ");
 
        
        return ret.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj != null && obj instanceof FiniteField)
        {
            FiniteField otherField = (FiniteField) obj;
            return (this.degree == otherField.degree) && (this.polynomial == otherField.polynomial);
        }
        
        return false;
    }

    @Override
    public int hashCode()
    {
        return polynomial;
    }

    public boolean contains(int element)
    {
        if(degree == 31)
        {
            return element >= 0;
        }
        else
        {
            return element >= 0 && element < (1 << degree);
        }
    }

    public int multiply(int a, int b)
    {
        return Gf2Polynomials.modMultiply(a, b, polynomial);
    }

}
